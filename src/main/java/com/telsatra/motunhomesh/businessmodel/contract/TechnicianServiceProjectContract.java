/*
 * Pairs the service-project view with a presenter that can load a merchant's projects, assign
 * projects to a technician, or load one technician's projects. The view hears each request through
 * its own success callback. onFail takes no argument, so the view cannot tell which of the three
 * requests failed.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.ProjectBean;

import java.util.List;

public interface TechnicianServiceProjectContract {

    interface serviceItemsView extends BaseContract.BaseView{

        void onDataSuccess(List<ProjectBean> beanList );

        void onFail();

        void onSetTechnicianSuccess();

        void onTechnicianProjectSuccess(List<ProjectBean> beanList);
    }

    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView> {

        void onGetData(String merchantId, int size);

        /**
         * One technicianId is set against a list of project ids in a single request.
         */
        void onSetTechnician(String technicianId, List<String> projectIds);

        void onTechnicianProject(String technicianId, int size, String keyId);

    }
}
