/*
 * Runs the five requests an order's detail screen needs through one private request method, which
 * takes the URL, the parameters and a request kind. The kind picks the HTTP method, get for the
 * details and post for the four actions, and, once FailMsg.showMsg accepts the answer, picks which
 * view callback fires. Only the details request reads the answer's data, parsing it into an
 * OrderDetailsBean.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.OrderDetailsBean;
import com.telsatra.motunhomesh.businessmodel.contract.OrderDetailsContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

/**
 * One order: its details, accept, cancel, delete, and blacklisting its customer. Each request has
 * its own success callback; all of them share onFail(0).
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.orderDetailsView> implements OrderDetailsContract.orderDetailsPresenter {
    /**
     * Request kinds passed as which to request(); they are only compared with each other inside
     * this class, so all that matters is that they differ.
     */
    private static final int DETAILS = 0, RECEIVE = 1, CANCEL = 2, DELETE = 3, BLACKLIST = 4;
    /**
     * Context used for Retrofit, each subscriber and FailMsg; set once in the constructor.
     */
    Context mContext;

    public OrderDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDetailsData(String orderId) {
        // Each public method only builds the map on the common parameters and names its kind;
        // request() does the sending.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        request(UrlAddress.ORDERDETAILS, map, DETAILS);
    }

    @Override
    public void onReceiveOrder(String orderId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        request(UrlAddress.RECEIVEORDER, map, RECEIVE);
    }

    @Override
    public void onCancelOrder(String orderId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        request(UrlAddress.CANCELORDER, map, CANCEL);
    }

    @Override
    public void onDelOrder(String orderId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        request(UrlAddress.DELORDER, map, DELETE);
    }

    /** OrderDetailsActivity passes the order's merchant id, then its customer's id. */
    @Override
    public void onAddHeimingdan(String merchantId, String userId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        map.put("userId", userId);
        request(UrlAddress.ADDBLACKLIST, map, BLACKLIST);
    }

    /**
     * which is final because the anonymous subscriber reads it when the answer arrives, after this
     * method has returned.
     */
    private void request(String url, Map<String, Object> map, final int which) {
        BaseSubscriber<BaseResponse> subscriber = new BaseSubscriber<BaseResponse>(mContext) {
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
                // Serialized before the mView check, though only the DETAILS branch uses the text.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // A detached view returns before FailMsg.showMsg, so nothing more is done for a
                // closed screen.
                if (mView == null) {
                    return;
                }
                if (!FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    mView.onFail(0);
                } else if (which == DETAILS) {
                    // A null data serializes to the text null and parses to a null bean, which
                    // reaches onSuccess as null.
                    OrderDetailsBean details = new Gson().fromJson(json, new TypeToken<OrderDetailsBean>() {
                    }.getType());
                    mView.onSuccess(details);
                } else if (which == RECEIVE) {
                    mView.onReceiveOrderSuccess();
                } else if (which == CANCEL) {
                    mView.onCancelSuccess();
                } else if (which == DELETE) {
                    mView.onDelOrderSuccess();
                } else {
                    // Of the five kinds the public methods pass in, only BLACKLIST is left to
                    // reach this branch.
                    mView.onHeimingdanSuccess();
                }
            }
        };
        // Only the details are fetched with get; the accept, cancel, delete and blacklist actions
        // are posted.
        if (which == DETAILS) {
            RetrofitClient.getInstance(mContext).createBaseApi().get(url, map, subscriber);
        } else {
            RetrofitClient.getInstance(mContext).createBaseApi().post(url, map, subscriber);
        }
    }
}
