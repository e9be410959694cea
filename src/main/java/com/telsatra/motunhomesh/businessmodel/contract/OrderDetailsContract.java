/*
 * Declares the presenter and view for one order's detail screen: loading the order by id, then
 * receiving, cancelling or deleting it, and adding its user to a list under a merchant. Each
 * action has its own success callback, and every failure arrives through one int-coded onFail.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.OrderDetailsBean;

public interface OrderDetailsContract {
    interface orderDetailsPresenter extends BaseContract.BasePresenter<orderDetailsView>{
        void onGetDetailsData(String orderId);
        void onReceiveOrder(String orderId);
        void onCancelOrder(String orderId);
        void onDelOrder(String orderId);
        void onAddHeimingdan(String merchantId,String userId);//添加黑名单
    }

    interface orderDetailsView extends BaseContract.BaseView{
        void onSuccess(OrderDetailsBean orderDetailsBean);
        void onReceiveOrderSuccess();
        void onCancelSuccess();
        void onDelOrderSuccess();
        void onHeimingdanSuccess();//添加黑名单成功
        void onFail(int code);
    }
}
