package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.OrderListBean;

import java.util.List;

public interface OrderContract {
    interface orderPresenter extends BaseContract.BasePresenter<orderView>{
        /**
         * status filters the list and is passed as a String; skip is the row offset.
         */
        void onOrderListData(int skip,String status);
        void onReceiveOrder(String orderId);
        void onDelOrder(String orderId);
    }

    interface orderView extends BaseContract.BaseView{
        void onFail(int type);//type 1 无数据 2 网络请求失败
        /**
         * Going by the type codes above, an empty page arrives through onFail with type 1, not as
         * an empty list.
         */
        void onGetOrderListSuccess(List<OrderListBean> orderListBeans);
        void onReceiveOrderSuccess();
        void onDelOrderSuccess();
    }
}
