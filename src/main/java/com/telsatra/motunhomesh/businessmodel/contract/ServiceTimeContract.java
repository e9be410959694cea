package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ServiceTimeBean;
import com.telsatra.motunhomesh.bean.WeekServicehourList;

import java.util.List;

public interface ServiceTimeContract {
    interface serviceTimePresenter extends BaseContract.BasePresenter<serviceTimeView>{
        /**
         * Reading is keyed by both the address id and the goods id.
         */
        void onGetServiceTime(String adressId,String goodsId);
        /**
         * Setting takes only the address id and the list of week hours, with no goods id.
         */
        void onSetServiceTime(String windowAddressId,List<WeekServicehourList> weekServicehourList);
    }

    interface serviceTimeView extends BaseContract.BaseView{
        void onServiceTimeSuccess(ServiceTimeBean serviceTimeBean);
        void onSubSuccess();
        void onFail();
    }
}
