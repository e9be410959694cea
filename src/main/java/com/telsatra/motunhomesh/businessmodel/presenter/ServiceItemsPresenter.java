/*
 * Loads and deletes a shop's service projects. onGetData sends a GET to PROJECTLIST and passes the
 * parsed ProjectBean list to onDataSuccess. onDelProject sends a POST to PROJECTDEL and reports
 * onDelSuccess. Both start from Netparameter.initParameter, and both report failure through onFail
 * with a code that names the call: 0 for the list and 1 for the delete. The code is the same
 * whether the request errored or FailMsg.showMsg rejected the response. Nothing here keeps the
 * list or reloads it after a delete.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.contract.ServiceItemsContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

//服务项目：列表、删除
public class ServiceItemsPresenter extends BasePresenter<ServiceItemsContract.serviceItemsView> implements ServiceItemsContract.serviceItemsPresenter {
    Context mContext;

    public ServiceItemsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (merchantId, -1): the shop's projects, listed or not; size -1 means all.
     */
    @Override
    public void onGetData(String merchantId, int size) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // Numbers are sent as strings, so the size -1 that callers pass goes out as "-1".
        map.put("size", "" + size);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PROJECTLIST, map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // onError uses code 0, so a failed load reaches the view the same way as a
                        // rejected one.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The payload is reserialized and then parsed as List<ProjectBean>. A
                        // missing data field gives the text "null" and so a null list, which
                        // onDataSuccess receives unchanged.
                        String json = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // Data is parsed only after FailMsg.showMsg accepts the code and message;
                        // otherwise the body is ignored and onFail(0) follows.
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onDataSuccess(list);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    /**
     * Deletes one project by its id. The success path carries no data, only onDelSuccess, and
     * every failure reports code 1, so the view can tell it apart from a failed list load.
     */
    @Override
    public void onDelProject(String id) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.PROJECTDEL, map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(1);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The response is logged in full, but its data is never read.
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                            if (mView != null) {
                                mView.onDelSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(1);
                            }
                        }
                    }
                });
    }
}
