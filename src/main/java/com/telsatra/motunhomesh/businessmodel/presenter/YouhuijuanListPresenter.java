/*
 * Loads a merchant's coupons and deletes single coupons. Both calls start from the token map, add
 * one key, and run through the shared RetrofitClient. The list is fetched as a GET query and the
 * delete is sent as a form POST. Results reach the view's onGetListSuccess, onDelSuccess or onFail
 * on the main thread, each guarded against a null mView. A transport error also prints its stack
 * trace.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.YouhuijuanListBean;
import com.telsatra.motunhomesh.businessmodel.contract.YouhuijuanListContract;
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

//优惠券列表
public class YouhuijuanListPresenter extends BasePresenter<YouhuijuanListContract.youhuijuanListView> implements YouhuijuanListContract.youhuijuanListPresenter {
    Context mContext;

    public YouhuijuanListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The shop's coupons: the caller passes the merchant id.
     */
    @Override
    public void onGetList(String merchantId) {
        // The map holds the token plus merchantId, and both are sent as query parameters of the
        // GET.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.COUPONLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // BaseResponse.data is an untyped Object, which Gson has already built as generic
                // maps and lists. It is written back to JSON here so it can be parsed again into
                // the typed list below.
                String data = new Gson().toJson(t.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // A null data field is serialized as "null" and parses back to null, so the
                    // view receives an empty list rather than null. For example, {code:200,
                    // data:null} ends in onGetListSuccess([]).
                    List<YouhuijuanListBean> list = new Gson().fromJson(data, new TypeToken<List<YouhuijuanListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetListSuccess(list == null ? new ArrayList<YouhuijuanListBean>() : list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Deletes one coupon by its id.
     */
    @Override
    public void onDelData(String id) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Deletion is a form POST carrying the token and the coupon id.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COUPONDEL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                // Only the server code decides success here; the response body's data is not read.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onDelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
