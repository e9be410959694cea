package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.MechanicListBean;

import java.util.List;

public interface ShopDetailsTechnicianContract {
    interface technicianPresenter extends BaseContract.BasePresenter<technicianView>{
        /**
         * orderStatus is a list filter and orderPage an int page number.
         */
        void onGetListData(List<String> orderStatus,int orderPage);
    }

    interface technicianView extends BaseContract.BaseView{
        void onListTechnicianSuccess(List<MechanicListBean> orderList);
        /**
         * errorType is the only detail the view gets about a failure.
         */
        void onFail(int errorType);
    }
}
