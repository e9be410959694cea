/*
 * Shows the user's withdrawable and other balance figures and links to the withdrawing, account
 * flow and account setup screens. initViews makes the toolbar transparent and asks
 * IncomeWithdrawPresenter for the figures. The presenter replies via onSuccess, which stores the
 * WithdrawBean and fills the two amount labels. The no_withdrawl_lv tap depends on that stored
 * bean, so it does nothing until the reply has arrived.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.WithdrawBean;
import com.telsatra.motunhomesh.businessmodel.contract.IncomeWithdrawContract;
import com.telsatra.motunhomesh.businessmodel.presenter.IncomeWithdrawPresenter;

/**
 * 收入提现
 */
public class IncomeWithdrawlActivity extends BaseActivity<IncomeWithdrawPresenter> implements IncomeWithdrawContract.incomeWithdrawView {

    @BindView(R.id.no_withdrawl_lv)
    LinearLayout noWithdrawlLv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.use_money_tv)
    TextView useMoneyTv;
    @BindView(R.id.account_flow_tv)
    TextView accountFlowTv;
    @BindView(R.id.withdrawl_account_tv)
    TextView withdrawlAccountTv;
    @BindView(R.id.money_no_tv)
    TextView moneyNoTv;

    /**
     * Null until onSuccess runs; read by the no_withdrawl_lv click.
     */
    WithdrawBean withdrawBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_income_withdrawl;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text08));
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // Results come back through onSuccess or onFail rather than as a return value.
        mPresenter.onGetPayWithdraw();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    @OnClick({R.id.no_withdrawl_lv, R.id.account_flow_tv, R.id.withdrawl_account_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_withdrawl_lv:
                // Taps before the presenter answers are ignored.
                if (withdrawBean != null) {
                    Intent intent = new Intent(mContext, ApplicationWithdrawalActivity.class);
                    // The valid amount is handed on as the "nomoney" extra.
                    intent.putExtra("nomoney", withdrawBean.getValid());
                    startActivity(intent);
                }
                break;
            case R.id.account_flow_tv:
                startActivity(new Intent(mContext, AccountFlowActivity.class));
                break;
            case R.id.withdrawl_account_tv:
                startActivity(new Intent(mContext, SetAccountActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean bean) {
        withdrawBean = bean;
        // getValid goes to moneyNoTv and getInvalid to useMoneyTv, each shown in string form by
        // concatenating with "".
        moneyNoTv.setText("" + bean.getValid());
        useMoneyTv.setText("" + bean.getInvalid());

    }

    @Override
    public void onFail() {

    }
}
