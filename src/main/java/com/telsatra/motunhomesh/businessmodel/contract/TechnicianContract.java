/*
 * Pairs a view and a presenter interface for technician management. Each presenter request (list,
 * search, city list, popular flag, secede, open service) is answered on the view through its own
 * success callback. Failures from all of them share onFail, whose int type is the only way the
 * view can tell the failed requests apart.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;

import java.util.List;

public interface TechnicianContract {

    interface technicianView extends BaseContract.BaseView{

        void onSuccess(List<TechnicianBean> beanList);

        void onSearchSuccess(List<TechnicianBean> beanList);

        void onFail(int type);

        void onListSuccess(CityBean.DataBean beans);

        void onSetPopularSuccess();

        void onSecedeSuccess();

        void onOpenServiceSuccess();
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {

        /**
         * Every list query goes through this single call, so organisation list, type, position,
         * city id and keywords must all be supplied together.
         */
        void onGetListData(List<String> orgList, int type,int postion ,String cityId,String keyWords);

        void onGetSearchData(List<String> orgList, String keyWord);

        void onGetCity();

        void onSetPopular(String id,boolean isPopular);

        void onSecedeMechnician(String id);

        void onOpenService(String projectId, String id);

    }

}
