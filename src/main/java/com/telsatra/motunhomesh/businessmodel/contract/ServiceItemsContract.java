package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ProjectBean;

import java.util.List;

public interface ServiceItemsContract {
    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView>{
        /**
         * type filters the projects; pageIndex is an int here.
         */
        void onGetData(String type,int pageIndex);
        /**
         * ids is one String, so several ids have to be joined before the call.
         */
        void onDelProject(String ids);
    }

    interface serviceItemsView extends BaseContract.BaseView{
        void onFail(int code);
        void onDataSuccess(List<ProjectBean> list);
        void onDelSuccess();
    }
}
