/*
 * Changes the bound mobile number using two verification codes. Each code button checks its own
 * number field, shows a loading dialog and asks the presenter for a code, with type 1 for the old
 * number and 2 for the new one. The two success callbacks store the returned code id and start a
 * sixty-second countdown on the matching button. Submit needs both numbers, both codes and both
 * stored ids before it calls onUpdate. Every view callback dismisses the current dialog, and
 * onDestroy cancels any running countdown.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.businessmodel.contract.AccountSafeContract;
import com.telsatra.motunhomesh.businessmodel.presenter.AccountSafePresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * 账户与安全: changes the bound mobile number. A code is sent to the old number and one to the new
 * number; both codes and their code ids are submitted together.
 */
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter> implements AccountSafeContract.accountsafeView {
    @BindView(R.id.old_mobile_et)
    EditText oldMobileEt;
    @BindView(R.id.old_code_et)
    EditText oldCodeEt;
    @BindView(R.id.old_code_tv)
    TextView oldCodeTv;
    @BindView(R.id.new_mobile_et)
    EditText newMobileEt;
    @BindView(R.id.new_code_et)
    EditText newCodeEt;
    @BindView(R.id.new_code_tv)
    TextView newCodeTv;

    /**
     * Stay null until the matching send-code callback arrives; submit refuses while either fails
     * the check.
     */
    String oldCodeId;
    String newCodeId;
    /**
     * Kept only so onDestroy can stop the countdowns.
     */
    CountDownTimer oldTimer;
    CountDownTimer newTimer;
    /**
     * One field is shared by all requests; each new request replaces it, and the callbacks dismiss
     * whichever dialog it holds then.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "账户与安全");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected AccountSafePresenter onCreatePresenter() {
        return new AccountSafePresenter(mContext);
    }

    @OnClick({R.id.old_code_tv, R.id.new_code_tv, R.id.sub_tv})
    public void onClick(View view) {
        // Both numbers are read on every click, even though each code branch uses only one.
        String oldMobile = oldMobileEt.getText().toString().trim();
        String newMobile = newMobileEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.old_code_tv:
                if (!CheckUtils.checkStringNoNull(oldMobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                // Type 1 is used for the old number here and type 2 for the new one below.
                mPresenter.onSendCode(1, oldMobile);
                break;
            case R.id.new_code_tv:
                if (!CheckUtils.checkStringNoNull(newMobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(2, newMobile);
                break;
            case R.id.sub_tv:
                String oldCode = oldCodeEt.getText().toString().trim();
                String newCode = newCodeEt.getText().toString().trim();
                // The checks run in order: numbers, then codes, then code ids; the first failure
                // shows its toast and stops.
                if (!CheckUtils.checkStringNoNull(oldMobile) || !CheckUtils.checkStringNoNull(newMobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(oldCode) || !CheckUtils.checkStringNoNull(newCode)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                // The code ids come only from the send-code answers.
                if (!CheckUtils.checkStringNoNull(oldCodeId) || !CheckUtils.checkStringNoNull(newCodeId)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                // The old number itself is not passed; the old side is sent as its code and code
                // id only.
                mPresenter.onUpdate(oldCode, oldCodeId, newMobile, newCode, newCodeId);
                break;
        }
    }

    /**
     * Sixty seconds during which the code button can't be tapped, as on the login screen.
     */
    private CountDownTimer countDown(final TextView codeBtnTv) {
        // The timer runs 60000 ms with a tick every 1000 ms. A tick at 45300 ms left shows 45
        // followed by the suffix string.
        return new CountDownTimer(1000 * 60L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeBtnTv != null) {
                    codeBtnTv.setText(millisUntilFinished / 1000 + getString(R.string.login_text04));
                    // Clickability is set off on every tick and set back on only in onFinish, so
                    // the button stays dead for the whole minute.
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText(getString(R.string.login_text02));
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        }.start();
    }

    @Override
    public void onSendCodeOldSuccess(String codeId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        oldCodeId = codeId;
        // The id is kept for submit, and the countdown starts on the old-number button only.
        oldTimer = countDown(oldCodeTv);
    }

    @Override
    public void onSendCodeNewSuccess(String codeId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        newCodeId = codeId;
        newTimer = countDown(newCodeTv);
    }

    @Override
    public void onUpdateSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("修改成功");
        // Closes the screen once the change succeeds.
        finish();
    }

    @Override
    public void onFail(int code) {
        // The error code is ignored. Stored ids and running timers stay as they are, so the user
        // can retry without resending.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no tick updates the views after the activity is
        // gone.
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
        super.onDestroy();
    }
}
