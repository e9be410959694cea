/*
 * Pairs a list view with a presenter that loads a merchant's items and deletes one by id. The view
 * reports both failures through the same argument-free onFail.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.YouhuijuanListBean;

import java.util.List;

public interface YouhuijuanListContract {

    interface youhuijuanListView extends BaseContract.BaseView{

        void onGetListSuccess(List<YouhuijuanListBean> list);

        void onDelSuccess();

        void onFail();
    }

    interface youhuijuanListPresenter extends BaseContract.BasePresenter<youhuijuanListView> {

        void onGetList(String merchantId);

        void onDelData(String id);
    }
}
