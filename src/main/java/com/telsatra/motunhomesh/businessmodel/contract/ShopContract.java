/*
 * Declares a presenter that, for one store id, loads shop details and order statistics as two
 * separate calls. Each has its own success callback, and both share one failure callback that
 * carries no argument.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.OrderStatisBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;

public interface ShopContract {
    interface shopPresenter extends BaseContract.BasePresenter<shopView>{
        void onGetShopDetails(String storeId);
        void onOrderStatis(String storeId);
    }

    interface shopView extends BaseContract.BaseView{
        void onGetShopDetailsSuccess(ShopDetailsBean shopDetailsBean);
        void onOrderStatisSuccess(OrderStatisBean orderStatisBean);
        void onFail();
    }
}
