package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;

public interface PersonInfoContract {
    interface personInfoPresenter extends BaseContract.BasePresenter<personInfoView>{
        void onGetUserData(String pageIndex);
        void onSetjobTitle(String pageIndex,String jobTitle);
        /**
         * servingCityId and cityId are set together in one call.
         */
        void onSetCity(String servingCityId,String cityId);
        void onGetCity();
    }

    interface personInfoView extends BaseContract.BaseView{
        void onUserDataSuccess(TechnicianBean technicianBean);
        void onSetJobTitleSuccess();
        void onSetCitySuccess();
        /**
         * The view receives the nested CityBean.DataBean, not the whole CityBean.
         */
        void onListSuccess(CityBean.DataBean list);
        /**
         * One onFail without a code serves all four requests.
         */
        void onFail();
    }
}
