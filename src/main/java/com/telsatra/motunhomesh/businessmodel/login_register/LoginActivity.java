/*
 * Runs a phone-number login in two stages. The code button checks the mobile number and the
 * agreement box, then shows a puzzle dialog. The puzzle's result triggers the presenter's
 * send-code request, and its success stores codeId and starts a 60-second countdown that locks the
 * button. The login button checks mobile, code, agreement and, for non-merchants, the invite
 * field. It calls the presenter only once codeId is set, and a successful login stores the user
 * and opens MainActivity. The loading dialog, codeId and isMerchant are shared between the click
 * handler and the presenter callbacks.
 */
package com.telsatra.motunhomesh.businessmodel.login_register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.CaptchaverificationBean;
import com.telsatra.motunhomesh.bean.UserBean;
import com.telsatra.motunhomesh.businessmodel.MainActivity;
import com.telsatra.motunhomesh.businessmodel.contract.LoginContract;
import com.telsatra.motunhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.LoginPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView {

    public String TAG = "LoginActivity";
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_tv)
    EditText codeTv;
    @BindView(R.id.code_btn_tv)
    TextView codeBtnTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * Shown or hidden by isMerchantSuccess, and required by the login check only while isMerchant
     * is "false".
     */
    @BindView(R.id.yqm_et)
    EditText yqmEt;
    @BindView(R.id.yqm_line)
    View yamLine;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;

    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer countDownTimer;

    /**
     * Null until onSendCodeSuccess stores the presenter's result. Login refuses to proceed while
     * it is empty.
     */
    String codeId;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Starts as "true", so the invite field stays optional until isMerchantSuccess reports another
     * value.
     */
    private String isMerchant="true";
    /**
     * Holds the loading dialog of the latest request, so each success or fail callback can dismiss
     * it when it is set.
     */
    ZLoadingDialog dialog ;

    @Override
    protected void initViews() {
        ONLINE_SHOPING=true;
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The code request is sent only from this dialog's result listener, never straight from
        // the button.
        blockPuzzleDialog=new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                // The mobile number is trimmed here, while the click handler checks the untrimmed
                // text.
                String mobile = mobileEt.getText().toString().trim();
                CaptchaverificationBean captchaverificationBean=new CaptchaverificationBean();
                captchaverificationBean.setCaptchaVerification(captchaVerification);
                String captchaVerificationStr = new Gson().toJson(captchaverificationBean);
                // The dialog is created before the request, so onSendCodeSuccess or onFail can
                // close it.
                dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification,mobile);
            }

        });
        //选项的状态
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check_box.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.code_btn_tv, R.id.login_tv,
            R.id.tv_privacy,R.id.tv_agreement})
    public void onClick(View view) {
        // Read once and shared by both the code and login branches.
        String mobile = mobileEt.getText().toString();

        switch (view.getId()) {
            case R.id.code_btn_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                //协议选中的状态
                if (!check_box.isChecked()) {
                    MyToast.s(mContext.getResources().getString(R.string.str_agreement_tips_login));
                    return;
                }
                // Only shows the puzzle dialog; the send-code call happens later in the dialog's
                // result listener.
                blockPuzzleDialog.show();
                break;
            case R.id.login_tv:

                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }

                String code = codeTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                 //协议选中的状态
                  if (!check_box.isChecked()) {
                    MyToast.s(mContext.getResources().getString(R.string.str_agreement_tips_login));
                    return;
                }

                String yqm = yqmEt.getText().toString();
                // The invite code is mandatory only when isMerchant is exactly "false". For "true"
                // or any other value it may be left empty.
                if (isMerchant.equals("false")) {
                    if (!CheckUtils.checkStringNoNull(yqm)) {
                        MyToast.s(mContext.getResources().getString(R.string.login_text09));
                        return;
                    }
                }
                // codeId is set only by onSendCodeSuccess. Pressing login before a code has been
                // sent successfully therefore shows a toast instead of calling the presenter.
                if (CheckUtils.checkStringNoNull(codeId)){
                    dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text07));
                    mPresenter.onLogin(yqm, mobile, code, codeId,"");
                }else {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }

                break;
            case R.id.tv_privacy://隐私保护政策
                // Both link branches open the same screen and differ only in the title and url
                // extras.
                Intent privacyIntent=new Intent(mContext, ServiceAgreementActivity.class);
                privacyIntent.putExtra("title","隐私保护政策");
                privacyIntent.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(privacyIntent);
                break;
            case R.id.tv_agreement://用户协议
                Intent agreementIntent=new Intent(mContext, ServiceAgreementActivity.class);
                agreementIntent.putExtra("title","用户服务协议");
                agreementIntent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(agreementIntent);
                break;

        }
    }

    @Override
    public void onLoginSuccess(UserBean data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        CommonUtils.setUserData(data);
        startActivity(new Intent(mContext, MainActivity.class));
        finish();

    }

    @Override
    public void onSendCodeSuccess(String data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        codeId = data;
        // Runs for 60 000 ms with a tick each 1000 ms. For example, at 45 300 ms left the button
        // reads 45 followed by the login_text04 text. The button stays unclickable until onFinish
        // restores it.
        countDownTimer = new CountDownTimer(1000 * 60L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the field having been cleared while the timer still runs.
                if (codeBtnTv != null) {
                    codeBtnTv.setText(millisUntilFinished / 1000 + getString(R.string.login_text04));
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                // Restores the original label, style and clickability, so another code can be
                // requested.
                if (codeBtnTv != null) {
                    codeBtnTv.setText(getString(R.string.login_text02));
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));

                }
            }
        }.start();
    }

    @Override
    public void onFail(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void isMerchantSuccess(String data) {
        isMerchant = data;
        if (data.equals("true")) {
            yqmEt.setVisibility(View.GONE);
            yamLine.setVisibility(View.GONE);
        } else {
            yqmEt.setVisibility(View.VISIBLE);
            yamLine.setVisibility(View.VISIBLE);
        }
    }

    //通道上报
    @Override
    public void onChannelSuccess() {
        // Records FIRST_LOGIN as true and commits it.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("FIRST_LOGIN", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick or finish touches the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
