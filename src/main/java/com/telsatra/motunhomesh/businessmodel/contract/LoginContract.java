package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.UserBean;

public interface LoginContract {

    interface loginPresenter extends BaseContract.BasePresenter<loginView>{

        //获取验证码
        void onSendCode(String account,String type);
        //登录 包含注册逻辑 不需要刻意区分
        void onLogin(String deviceId,String account,String iid,String register_code,String type);
        //上传渠道
        void onChannel(String channel);
        //判断是否是商家
        void isMerchant(String account);
    }

    interface loginView extends BaseContract.BaseView{
        void onSendCodeSuccess(String msg);
        void onLoginSuccess(UserBean userBean);
        void onChannelSuccess();
        /**
         * isMerchantSuccess hands back the account String that was checked.
         */
        void isMerchantSuccess(String account);
        /**
         * One onFail(int) is shared by code sending, login, channel upload and the merchant check.
         */
        void onFail(int code);
    }
}
