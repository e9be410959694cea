/*
 * Declares one presenter call that saves opening hours as start and stop Strings, a days String
 * and a list, plus a view told of success or failure.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

import java.util.List;

public interface BusinessHoursContract {
    interface businessHoursPresenter extends BaseContract.BasePresenter<businessHoursView>{
        void onSetOpenTime(String start,String stop, String days,List<String> businesList);
    }

    interface businessHoursView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
}
