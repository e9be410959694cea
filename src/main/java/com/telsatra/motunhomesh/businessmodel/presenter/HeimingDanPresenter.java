/*
 * Reads a merchant's blacklist and removes one entry from it, each by one request whose answer is
 * judged by FailMsg.showMsg. Each success path calls its own view callback, while refused answers
 * and transport errors both go to the single mView.onFail(), which takes no argument, so the view
 * cannot tell which request failed. Every callback skips the view when mView is null.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.HeiMingDanBean;
import com.telsatra.motunhomesh.businessmodel.contract.HeiMingDanContract;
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

//黑名单
public class HeimingDanPresenter extends BasePresenter<HeiMingDanContract.heimingdanView> implements HeiMingDanContract.heimingdanPresenter {
    /**
     * Context used for the network client, each subscriber and FailMsg; set once in the
     * constructor.
     */
    Context mContext;

    public HeimingDanPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The caller passes the merchant id, not a page index.
     */
    @Override
    public void onGetList(String merchantId) {
        // The common parameters from Netparameter.initParameter come first; merchantId is added on
        // top of them.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.BLACKLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Round-trips getData() through JSON to parse it as a List of HeiMingDanBean; when
                // data is null Gson returns null and the view gets an empty ArrayList instead, so
                // onListSuccess never receives null.
                String data = new Gson().toJson(t.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    List<HeiMingDanBean> list = new Gson().fromJson(data, new TypeToken<List<HeiMingDanBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListSuccess(list == null ? new ArrayList<HeiMingDanBean>() : list);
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
     * The caller passes the blacklist entry's id, not a user id.
     */
    @Override
    public void onCancelLahei(String id) {
        // Sent with post rather than get; the answer's data is never read, only its code decides
        // between onCancelSuccess and onFail.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DELBLACKLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onCancelSuccess();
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
