package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface QRCodeContract {
    /**
     * This presenter is also named loginPresenter, separate from LoginContract.loginPresenter, so
     * imports must pick the right one.
     */
    interface loginPresenter extends BaseContract.BasePresenter<mainView>{
        void onGetChannel(String adCodeDetail);
    }

    interface mainView extends BaseContract.BaseView{
        void onGetAddressSuccess(String msg);
        /**
         * onFail gets an int named count.
         */
        void onFail(int count);
    }
}
