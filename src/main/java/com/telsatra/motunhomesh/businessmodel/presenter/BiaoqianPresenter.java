/*
 * Loads a dictionary by type and saves a technician's tag list for the view. Both requests start
 * from Netparameter's base map. Each reply passes through FailMsg.showMsg: a true result leads to
 * the success callback and false leads to onFail. onFail gets 0 for the dictionary request and 1
 * for the save, so the view can tell which one failed. Each callback checks mView for null first.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.businessmodel.contract.BiaoQianContract;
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
 * 我的标签: the tag dictionary and a technician's chosen tags.
 */
public class BiaoqianPresenter extends BasePresenter<BiaoQianContract.biaoqianView> implements BiaoQianContract.biaoqianPresenter {
    /**
     * Used for the request parameters, the client and FailMsg's message.
     */
    Context mContext;

    public BiaoqianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with the dictionary type, "mechanic_tag".
     */
    @Override
    public void onGetDictList(String type) {
        // Starts from the common parameters, then adds the dictionary type.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    // 0 marks a dictionary-request failure, whether from a network error or a
                    // rejected reply.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // The response data is written to JSON and parsed again with a TypeToken,
                    // which turns its generic form into an ArrayList<DictListByTypeBean>.
                    ArrayList<DictListByTypeBean> list = new Gson().fromJson(new Gson().toJson(t.getData()), new TypeToken<ArrayList<DictListByTypeBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetDictListByTypeSuccess(list);
                    }
                } else if (mView != null) {
                    mView.onFail(0);
                }
            }
        });
    }

    /**
     * Called with (the chosen tag labels, technician id).
     */
    @Override
    public void onSetDict(List<String> tagList, String id) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // The labels go in as a List, and postJson sends them in the request body.
        map.put("tagList", tagList);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SETTAG, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    // 1 marks a failure of the save, whether from a network error or a rejected
                    // reply.
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSetDictSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail(1);
                }
            }
        });
    }
}
