/*
 * Declares a presenter, here named loginPresenter, that asks for channel data by merchant id. The
 * view gets a message String back or an int failure code.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface QRCodeContract {
    interface loginPresenter extends BaseContract.BasePresenter<mainView>{
        void onGetChannel(String merchantId);
    }

    interface mainView extends BaseContract.BaseView{
        void onGetAddressSuccess(String msg);
        void onFail(int code);
    }
}
