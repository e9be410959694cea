package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.SetBusyBean;

public interface SetBusyTimeContract {
    interface setBusyTimePresenter extends BaseContract.BasePresenter<setBusyTimeView>{
        /**
         * The busy hours are looked up by a single merchantId String.
         */
        void onGetBusyHour(String merchantId);
    }

    interface setBusyTimeView extends BaseContract.BaseView{
        void onGetBusyHourSuccess(SetBusyBean setBusyBean);
        /**
         * onFail carries no code.
         */
        void onFail();
    }
}
