package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ServiceTimeBean;
import com.telsatra.motunhomesh.bean.WeekServicehourList;

import java.util.List;

public interface ServiceTimeContract {
    interface serviceTimePresenter extends BaseContract.BasePresenter<serviceTimeView>{
        /**
         * Reading is keyed by both the merchant id and the technician id.
         */
        void onGetServiceTime(String merchantId,String technicianId);
        /**
         * Setting takes only the technician id and the list of week hours, with no merchant id.
         */
        void onSetServiceTime(String technicianId,List<WeekServicehourList> weekServicehourList);
    }

    interface serviceTimeView extends BaseContract.BaseView{
        void onServiceTimeSuccess(ServiceTimeBean serviceTimeBean);
        void onSubSuccess();
        void onFail();
    }
}
