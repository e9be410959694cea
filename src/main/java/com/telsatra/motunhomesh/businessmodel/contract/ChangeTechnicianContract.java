package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.TechnicianBean;

import java.util.List;

public interface ChangeTechnicianContract {
    interface changeTechnicianPresenter extends BaseContract.BasePresenter<changeTechnicianView>{
        /**
         * mechanicType filters the list; pageIndex is an int here, while some other contracts pass
         * it as a String.
         */
        void onGetListData(List<String> mechanicType, int pageIndex);
        void onChangeTechnician(String orderId,String userId);
    }

    interface changeTechnicianView extends BaseContract.BaseView{
        void onTechnicianSuccess(List<TechnicianBean> list);
        void onChangeSuccess();
        /**
         * One onFail(int) serves both the list and the change request.
         */
        void onFail(int type);
    }
}
