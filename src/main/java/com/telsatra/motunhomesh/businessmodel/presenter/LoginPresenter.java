/*
 * Drives the login screen's four server calls: requesting an SMS code after a slider check,
 * logging in with that code, reporting a channel, and asking whether a mobile belongs to a
 * merchant. Each call builds its parameters on top of Netparameter.initParameter and passes a
 * Subscriber whose failType, 1 to 4, tells the view which call failed. Subscriber does the shared
 * work: it drops answers for a detached view, checks the code with FailMsg.showMsg and passes
 * getData() as JSON text to the call's own onSuccess, which parses it into the type its view
 * callback wants.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.CaptchaverificationBean;
import com.telsatra.motunhomesh.bean.UserBean;
import com.telsatra.motunhomesh.businessmodel.contract.LoginContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//登录
public class LoginPresenter extends BasePresenter<LoginContract.loginView> implements LoginContract.loginPresenter {

    /**
     * Used for every request and by each Subscriber's super constructor.
     */
    private Context mContext;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called as (captchaVerification, mobile): the slider's result goes along as captchaVO.
     */
    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The slider token is wrapped in a CaptchaverificationBean and put in the map as an object
        // under captchaVO, then sent with postJson.
        CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
        captchaverificationBean.setCaptchaVerification(captchaVerification);
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("captchaVO", captchaverificationBean);
        map.put("mobile", mobile);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .postJson(UrlAddress.SENDVALIDCODE, map, new Subscriber(1) {
                    @Override
                    void onSuccess(String data) {
                        // No null check on mView is needed here because Subscriber.onNext has
                        // already returned for a detached view; parsing as String unwraps the JSON
                        // text, e.g. the quoted text "42" becomes 42.
                        mView.onSendCodeSuccess(new Gson().fromJson(data, String.class));
                    }
                });
    }

    /**
     * Called as (invitation code, mobile, SMS code, code id, ""). Logging in registers an unknown
     * mobile.
     */
    @Override
    public void onLogin(String inviteCode, String mobile, String code, String codeId, String type) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // The type argument is not put in the map; only these four keys join the common
        // parameters.
        map.put("inviteCode", inviteCode);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("codeId", codeId);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post(UrlAddress.LOGIN, map, new Subscriber(2) {
                    @Override
                    void onSuccess(String data) {
                        // The JSON text is parsed straight into a UserBean; a refused login
                        // reaches the view as onFail(2) instead.
                        mView.onLoginSuccess(new Gson().fromJson(data, UserBean.class));
                    }
                });
    }

    @Override
    public void onChannel(String channel) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("channel", channel);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post(UrlAddress.CHANNEL, map, new Subscriber(3) {
                    @Override
                    void onSuccess(String data) {
                        // The channel answer's data is not read; reaching here only means
                        // FailMsg.showMsg accepted the code.
                        mView.onChannelSuccess();
                    }
                });
    }

    @Override
    public void isMerchant(String mobile) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("mobile", mobile);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .get(UrlAddress.ISMERCHANT, map, new Subscriber(4) {
                    @Override
                    void onSuccess(String data) {
                        // As with the SMS code, the answer is read as a String and passed on
                        // unchanged.
                        mView.isMerchantSuccess(new Gson().fromJson(data, String.class));
                    }
                });
    }

    /**
     * Hands a successful answer's data (as JSON) on; any failure reaches onFail(failType). Nothing
     * reaches a detached view.
     */
    private abstract class Subscriber extends BaseSubscriber<BaseResponse> {
        /**
         * Passed unchanged to mView.onFail: 1 for the SMS code, 2 for login, 3 for the channel, 4
         * for the merchant check.
         */
        private final int failType;

        Subscriber(int failType) {
            // Calls BaseSubscriber's constructor with the outer presenter's mContext, which an
            // inner, non-static class can reach.
            super(mContext);
            this.failType = failType;
        }

        abstract void onSuccess(String data);

        @Override
        public void onNext(BaseResponse t) {
            // Returning here lets each onSuccess use mView without its own null check.
            if (mView == null) {
                return;
            }
            if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                // getData() is serialized once here; each onSuccess parses the text into its own
                // type.
                onSuccess(new Gson().toJson(t.getData()));
            } else {
                mView.onFail(failType);
            }
        }

        @Override
        public void onError(ExceptionHandle.ResponeThrowable e) {
            if (e != null) {
                e.printStackTrace();
            }
            if (mView != null) {
                mView.onFail(failType);
            }
        }
    }
}
