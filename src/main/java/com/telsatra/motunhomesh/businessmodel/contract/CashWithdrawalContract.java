/*
 * Declares a presenter call that requests a withdrawal of a String amount under an int type, plus
 * success and failure callbacks.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

//提现
public interface CashWithdrawalContract {
    interface cashWithdrawalPresenter extends BaseContract.BasePresenter<cashWithdrawalView>{
        void onWithdrawal(int type,String amount);
    }

    interface cashWithdrawalView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
}
