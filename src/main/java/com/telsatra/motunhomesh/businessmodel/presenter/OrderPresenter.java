/*
 * Loads the shop's orders page by page and accepts or deletes single orders. The list request
 * sends an offset, a fixed page size from Constants.SIZE and a status filter, then parses the data
 * into OrderListBean items. The two actions share onOrderAction, whose receive flag picks the
 * success callback. Every callback checks mView for null before using it.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.OrderListBean;
import com.telsatra.motunhomesh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomesh.config.Constants;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Orders of the logged-in shop: the paged list, accept and delete. Every failure reaches the view
 * as onFail(0), the only type OrderListFragment reacts to.
 */
public class OrderPresenter extends BasePresenter<OrderContract.orderView> implements OrderContract.orderPresenter {
    /**
     * Context used for Retrofit, each subscriber and FailMsg; set once in the constructor.
     */
    Context mContext;

    public OrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * OrderListFragment passes the row offset first (0, then + Constants.SIZE per page) and the
     * status filter second ("" for every status).
     */
    @Override
    public void onOrderListData(int skip, String status) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // skip and size go as text; e.g. the third page with SIZE 10 sends skip "20" and size
        // "10".
        map.put("skip", "" + skip);
        map.put("size", "" + Constants.SIZE);
        map.put("status", status);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // getData() is written back to JSON so Gson can read it as a typed List of
                // OrderListBean; a null data gives the text null, which parses to null.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    List<OrderListBean> list = new Gson().fromJson(json, new TypeToken<List<OrderListBean>>() {
                    }.getType());
                    // The view calls size() on the list, so it never gets null.
                    if (mView != null) {
                        mView.onGetOrderListSuccess(list == null ? new ArrayList<OrderListBean>() : list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    @Override
    public void onReceiveOrder(String orderId) {
        // true selects onReceiveOrderSuccess when the answer is accepted.
        onOrderAction(UrlAddress.RECEIVEORDER, orderId, true);
    }

    @Override
    public void onDelOrder(String orderId) {
        // false selects onDelOrderSuccess when the answer is accepted.
        onOrderAction(UrlAddress.DELORDER, orderId, false);
    }

    /** Accept (receive true) or delete one order, by its id. */
    private void onOrderAction(String url, String orderId, final boolean receive) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        // Both actions are posted to their own URL with only orderId on top of the common
        // parameters.
        RetrofitClient.getInstance(mContext).createBaseApi().post(url, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // A detached view returns before FailMsg.showMsg, so nothing more is done for a
                // closed screen.
                if (mView == null) {
                    return;
                }
                if (!FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    mView.onFail(0);
                } else if (receive) {
                    mView.onReceiveOrderSuccess();
                } else {
                    mView.onDelOrderSuccess();
                }
            }
        });
    }
}
