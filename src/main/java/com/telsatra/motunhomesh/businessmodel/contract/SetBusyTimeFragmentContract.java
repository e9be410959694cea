package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

import java.util.List;

public interface SetBusyTimeFragmentContract {
    interface setbusyTimePresenter extends BaseContract.BasePresenter<setbusyTimeView>{
        /**
         * date and id are Strings, so their order is not checked by the types; startTime
         * lists the times.
         */
        void onSetBusy(boolean busyHour,String date,String id,List<String> startTime);
    }

    interface setbusyTimeView extends BaseContract.BaseView{
        void onSuccess();
        /**
         * onFail carries no code.
         */
        void onFail();
    }
}
