/*
 * Declares the presenter and view for a technician profile: loading it by id, setting the job
 * title and city, and fetching the city list. Each call has its own success callback. All failures
 * share one onFail with no argument, so the view cannot tell which call failed.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;

public interface PersonInfoContract {
    interface personInfoPresenter extends BaseContract.BasePresenter<personInfoView>{
        void onGetUserData(String id);
        void onSetjobTitle(String jobTitle,String id);
        /**
         * cityId is set for the technician with the given id in one call.
         */
        void onSetCity(String id,String cityId);
        void onGetCity();
    }

    interface personInfoView extends BaseContract.BaseView{
        void onUserDataSuccess(TechnicianBean technicianBean);
        void onSetJobTitleSuccess();
        void onSetCitySuccess();
        void onListSuccess(CityBean.DataBean list);
        void onFail();
    }
}
