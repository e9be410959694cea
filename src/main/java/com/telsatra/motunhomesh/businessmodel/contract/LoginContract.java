/*
 * Declares the login flow's presenter and view. Sending a code hands back a code id, and onLogin
 * then takes that id together with the code, the mobile number and an invite code. Separate calls
 * report a channel and ask whether an account is a merchant. Every failure reaches the view as an
 * int code.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.UserBean;

public interface LoginContract {

    interface loginPresenter extends BaseContract.BasePresenter<loginView>{

        //获取验证码
        void onSendCode(String captchaVerification,String mobile);
        //登录 包含注册逻辑 不需要刻意区分
        void onLogin(String inviteCode,String mobile,String code,String codeId,String type);
        //上传渠道
        void onChannel(String channel);
        //判断是否是商家
        void isMerchant(String account);
    }

    interface loginView extends BaseContract.BaseView{
        void onSendCodeSuccess(String codeId);
        void onLoginSuccess(UserBean userBean);
        void onChannelSuccess();
        /**
         * isMerchantSuccess hands back "true" or "false" as a String.
         */
        void isMerchantSuccess(String isMerchant);
        void onFail(int code);
    }
}
