/*
 * Declares one presenter call that loads technicians filtered by a list of merchant ids and
 * limited by a size. Results arrive as MechanicListBean items, and failures are reported by an int
 * error type.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.MechanicListBean;

import java.util.List;

public interface ShopDetailsTechnicianContract {
    interface technicianPresenter extends BaseContract.BasePresenter<technicianView>{
        /**
         * merchantIdList is a list filter and size an int page size.
         */
        void onGetListData(List<String> merchantIdList,int size);
    }

    interface technicianView extends BaseContract.BaseView{
        void onListTechnicianSuccess(List<MechanicListBean> list);
        void onFail(int errorType);
    }
}
