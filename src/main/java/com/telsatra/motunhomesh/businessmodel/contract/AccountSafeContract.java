/*
 * Declares the presenter and view for account security: sending a verification code and changing
 * the bound mobile number. A successful send reports back through either an old-number or a
 * new-number callback, each carrying a code id that onUpdate later needs.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface AccountSafeContract {
    interface accountsafePresenter extends BaseContract.BasePresenter<accountsafeView>{
        void onSendCode(int type,String phone);
        /**
         * Changing the phone needs codes for both the old and the new number.
         */
        void onUpdate(String oldValidCode,String oldValidCodeId,String newMobile,String newValidCode,String newValidCodeId);
    }

    interface accountsafeView extends BaseContract.BaseView{
        void onSendCodeOldSuccess(String codeId);
        void onSendCodeNewSuccess(String codeId);
        void onUpdateSuccess();
        void onFail(int code);
    }
}
