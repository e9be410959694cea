package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ProjectBean;

import java.util.List;

/**
 * Contract for service items. onGetData and onTechnicianProject both report lists through separate
 * callbacks, and onFail is shared by all calls.
 */
public interface TechnicianServiceProjectContract {

    interface serviceItemsView extends BaseContract.BaseView{

        void onDataSuccess(List<ProjectBean> beanList );

        void onFail();

        void onSetTechnicianSuccess();

        void onTechnicianProjectSuccess(List<ProjectBean> beanList);
    }

    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView> {

        void onGetData(String id, int type);

        /**
         * One projectId is set against a list of technician ids in a single request.
         */
        void onSetTechnician(String projectId, List<String> tIds);

        void onTechnicianProject(String id, int pageNo, String keyId);

    }
}
