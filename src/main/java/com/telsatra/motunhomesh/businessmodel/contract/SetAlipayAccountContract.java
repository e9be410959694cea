/*
 * Declares the presenter and view for setting up a payout account. A code is sent first, and the
 * code id it returns is passed back as validCodeId, together with the typed code as validCode, to
 * either onSetAccount or onSetBankAccount. The bank variant also carries bank, branch, province
 * and city. onSelectAccount reads the saved accounts back as a list of AccountBankBean.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.AccountBankBean;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

//设置收款账户
public interface SetAlipayAccountContract {
    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView>{
        void onSendCode(String captchaVerification,String mobile);//发送验证码
        void onGetDictList(String type);//查询类目
        /**
         * type is an int code set by the caller.
         */
        void onSetAccount(String account,String id,String mobile,String name,int type,String validCode,String validCodeId);//设置账户
        /**
         * Unlike onSetAccount, type is a String here, and all eleven arguments are Strings, so the
         * compiler cannot catch a swapped order.
         */
        void onSetBankAccount(String account,
                              String bank,
                              String branchBank,
                              String city,
                              String id,
                              String mobile,
                              String name,
                              String province,
                              String type,
                              String validCode,
                              String validCodeId);
        void onSelectAccount();//查询账号详细
    }

    interface setAlipayAccountView extends BaseContract.BaseView{
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list);//查询类目
        void onSendCodeSuccess(String codeId);//发送验证码成功
        void onSuccess();//设置支付宝账户成功
        void onGetAccountSuccess(List<AccountBankBean> list);//查询账户成功
        void onSetBankSuccess();//设置银行账户成功
        void onFail(int code);
    }
}
