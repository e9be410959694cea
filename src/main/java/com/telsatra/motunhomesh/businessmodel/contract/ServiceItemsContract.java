/*
 * Declares the presenter and view for a shop's service items: loading the list for a merchant and
 * deleting one item by id. The view gets the list or a delete callback, and failures carry an int
 * code.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ProjectBean;

import java.util.List;

public interface ServiceItemsContract {
    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView>{
        /**
         * merchantId picks the shop; size is an int here, -1 for all.
         */
        void onGetData(String merchantId,int size);
        void onDelProject(String id);
    }

    interface serviceItemsView extends BaseContract.BaseView{
        void onFail(int code);
        void onDataSuccess(List<ProjectBean> list);
        void onDelSuccess();
    }
}
