package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

import java.util.List;

public interface SetBusyTimeFragmentContract {
    interface setbusyTimePresenter extends BaseContract.BasePresenter<setbusyTimeView>{
        /**
         * startTime and endTime are Strings, so their order is not checked by the types; busyDay
         * lists the days.
         */
        void onSetBusy(boolean isStageFlow,String startTime,String endTime,List<String> busyDay);
    }

    interface setbusyTimeView extends BaseContract.BaseView{
        void onSuccess();
        /**
         * onFail carries no code.
         */
        void onFail();
    }
}
