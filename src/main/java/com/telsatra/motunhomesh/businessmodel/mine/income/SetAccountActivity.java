/*
 * Screen for choosing which withdrawal account to set up: tapping either of its two text views
 * opens SetAlipayAccountActivity or SetBankAccountActivity. It uses no presenter.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BasePresenter;

/**
 * 提现账户
 */
public class SetAccountActivity extends BaseActivity {

    @BindView(R.id.alipy_tv)
    TextView alipyTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text66));

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // The screen only navigates, so no presenter is created and nothing here reads mPresenter.
        return null;
    }

    /**
     * Each tap starts a new activity and leaves this one on the back stack.
     */
    @OnClick({R.id.alipy_tv, R.id.bank_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipy_tv:
                startActivity(new Intent(mContext, SetAlipayAccountActivity.class));

                break;
            case R.id.bank_tv:
                startActivity(new Intent(mContext, SetBankAccountActivity.class));
                break;
        }
    }
}
