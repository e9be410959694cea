/*
 * Declares one presenter call that creates a record from a name, amounts and times passed as
 * Strings, two flags and a limit count, plus a view with success and failure callbacks.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface AddYouhuijuanContract {
    interface addyouhuijuanPresenter extends BaseContract.BasePresenter<addyouhuijuanView>{
        void onAddYouhuijuan(String name, String reductionAmount, String fullMinPrice,
                             String startTime, String endTime, boolean isStageFlow,
                             int limitTimes, String type, boolean isActivate);
    }

    interface addyouhuijuanView extends BaseContract.BaseView{
        void onAddSuccess();
        void onFail();
    }
}
