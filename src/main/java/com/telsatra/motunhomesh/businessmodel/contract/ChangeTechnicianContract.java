/*
 * Declares the presenter and view for moving an order to another technician. The presenter first
 * loads candidate technicians, then reassigns the order by its id and the chosen technician's id.
 * The view receives the list, a change callback, or an int failure type.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.TechnicianBean;

import java.util.List;

public interface ChangeTechnicianContract {
    interface changeTechnicianPresenter extends BaseContract.BasePresenter<changeTechnicianView>{
        /**
         * merchantIdList filters the list; size is an int here.
         */
        void onGetListData(List<String> merchantIdList, int size);
        void onChangeTechnician(String orderId,String technicianId);
    }

    interface changeTechnicianView extends BaseContract.BaseView{
        void onTechnicianSuccess(List<TechnicianBean> list);
        void onChangeSuccess();
        void onFail(int type);
    }
}
