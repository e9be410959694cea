/*
 * Loads the user's saved accounts, fills the form from the entry whose type matches type(), and
 * saves edits through the presenter. Getting a code takes these steps: tap code_tv, pass the
 * captcha dialog, call onSendCode, then onSendCodeSuccess stores codeId and starts a 60 s
 * countdown. A save is refused until codeId is set. The single dialog field holds whichever
 * progress dialog was opened last, and onSendCodeSuccess, onSuccess and onFail dismiss it. A
 * subclass reuses this flow for another account kind by overriding title, type, accountHint,
 * checkOwnFields, save and show.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.AccountBankBean;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.telsatra.motunhomesh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝账户: shows the saved Alipay account (type 1) and saves a new one with an SMS code, which is
 * requested only after the slider captcha passes. SetBankAccountActivity is the bank card's form of it.
 */
public class SetAlipayAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;

    /**
     * The saved account's id, so that saving updates it; null when none is saved yet.
     */
    String id;
    /**
     * Key returned by the send-code request and sent with the save. It is null until
     * onSendCodeSuccess runs, so a code typed in without a send is rejected at save.
     */
    String codeId;
    /**
     * Built once in initViews and shown again on each code tap.
     */
    BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Held so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * One progress dialog slot for both sending and saving; the callbacks dismiss whichever was
     * opened last.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_alipay_account;
    }

    @Override
    protected void initViews() {
        // title() can be overridden, so the bank subclass gets its own heading here.
        initTitle(true, true, title());
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification, mobileEt.getText().toString().trim());
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the account list is requested here; the bank subclass adds its dictionary request
        // after calling this.
        mPresenter.onSelectAccount();
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    protected String title() {
        return "支付宝账户";
    }

    /** The type of account this screen shows and saves. */
    protected int type() {
        return 1;
    }

    protected String accountHint() {
        return "请输入支付宝账号";
    }

    /** The checks of the fields that only this form has, after the name's; false stops the save. */
    protected boolean checkOwnFields() {
        return true;
    }

    /**
     * Sends the typed fields with the id set by show and the codeId from the last code send;
     * type() goes as an int.
     */
    protected void save(String account, String mobile, String name, String code) {
        mPresenter.onSetAccount(account, id, mobile, name, type(), code, codeId);
    }

    /** Shows the saved account in the form. */
    protected void show(AccountBankBean bean) {
        // Kept so a later save names this same record.
        id = bean.getId();
        accountEt.setText(bean.getAccount());
        nameEt.setText(bean.getName());
        mobileEt.setText(bean.getMobile());
    }

    /**
     * code_tv needs only a mobile number before the captcha opens. sub_tv checks account, name,
     * checkOwnFields, mobile, code and codeId in that order, and the first failure shows its toast
     * and stops.
     */
    @OnClick({R.id.code_tv, R.id.sub_tv})
    public void onClick(View view) {
        String account = accountEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.code_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.sub_tv:
                if (!CheckUtils.checkStringNoNull(account)) {
                    MyToast.s(accountHint());
                    return;
                }
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请输入真实姓名");
                    return;
                }
                // Runs between the name and mobile checks, so a subclass's toast shows before a
                // missing mobile's.
                if (!checkOwnFields()) {
                    return;
                }
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                // Catches a code typed in without a successful send, since only onSendCodeSuccess
                // sets codeId.
                if (!CheckUtils.checkStringNoNull(codeId)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                    return;
                }
                // The dialog opens before the request so that either callback can dismiss it.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                save(account, mobile, name, code);
                break;
        }
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> list) {
        if (list == null) {
            return;
        }
        // Each entry of the matching type is shown in turn, so if several match, the last one's
        // values and id remain.
        for (AccountBankBean bean : list) {
            if (bean.getType() == type()) {
                show(bean);
            }
        }
    }

    @Override
    public void onSendCodeSuccess(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The returned msg becomes codeId, which the save sends back with the code.
        codeId = msg;
        // Counts 60 000 ms in 1 000 ms ticks. With 45 300 ms left, the tick shows 45 followed by
        // login_text04, because the division truncates.
        countDownTimer = new CountDownTimer(1000 * 60L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // codeTv is null once the views are unbound, so a tick after that changes nothing.
                if (codeTv != null) {
                    codeTv.setText(millisUntilFinished / 1000 + getString(R.string.login_text04));
                    codeTv.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (codeTv != null) {
                    codeTv.setText(getString(R.string.login_text02));
                    codeTv.setClickable(true);
                }
            }
        }.start();
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("设置成功");
        finish();
    }

    /**
     * This and onSetBankSuccess do nothing on this form; SetBankAccountActivity overrides both.
     */
    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {

    }

    @Override
    public void onSetBankSuccess() {

    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
