/*
 * Shows an amount passed in and forwards it unchanged to CashWithdrawalActivity when withdrawal_tv
 * is tapped.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BasePresenter;

/**
 * 申请提现: shows the withdrawable amount passed as "nomoney" and goes on to the withdrawal form
 * with it as "money".
 */
public class ApplicationWithdrawalActivity extends BaseActivity {
    @BindView(R.id.money1_tv)
    TextView money1Tv;
    @BindView(R.id.money2_tv)
    TextView money2Tv;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    /**
     * Kept in a field so the click handler passes on the same amount that was shown.
     */
    double money;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_application_withdrawal;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "申请提现");
        // Defaults to 0 when the extra is missing, so the screen then shows 0.0.
        money = getIntent().getDoubleExtra("nomoney", 0);
        // Uses Java's double-to-string formatting: 12.5 shows as "12.5", and 100 as "100.0".
        money1Tv.setText("" + money);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @OnClick(R.id.withdrawal_tv)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
        // Passed as a double, so the next screen must read it with getDoubleExtra.
        intent.putExtra("money", money);
        startActivity(intent);
    }
}
