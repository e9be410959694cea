/*
 * Declares a single parameterless presenter call that fetches withdrawal data, which reaches the
 * view as a WithdrawBean or is reported as a failure.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.WithdrawBean;

public interface IncomeWithdrawContract {
    interface incomeWithdrawPresenter extends BaseContract.BasePresenter<incomeWithdrawView>{
        void onGetPayWithdraw();
    }

    interface incomeWithdrawView extends BaseContract.BaseView{
        void onSuccess(WithdrawBean withdrawBean);//提现模块没有数据就是没有提现的权限哦
        void onFail();
    }
}
