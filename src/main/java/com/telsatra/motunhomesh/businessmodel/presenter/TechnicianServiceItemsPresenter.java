/*
 * Serves the screen where a technician's service projects are picked from the shop's projects.
 * onGetData loads the shop's projects from PROJECTLIST, and onTechnicianProject loads the ones the
 * technician already offers from TECHNICIANPROJECT. onSetTechnician posts the chosen project ids
 * to SETTECHNICIANPROJECT. The two loads return ProjectBean lists to separate callbacks,
 * onDataSuccess and onTechnicianProjectSuccess. All three calls share an onFail() with no code, so
 * the failure callback alone does not show which request failed.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianServiceProjectContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

/**
 * 技师服务项目: the shop's projects, the projects a technician offers, and setting them.
 */
public class TechnicianServiceItemsPresenter extends BasePresenter<TechnicianServiceProjectContract.serviceItemsView> implements TechnicianServiceProjectContract.serviceItemsPresenter {
    /**
     * Context passed to the parameter map, the client, each subscriber and FailMsg.
     */
    Context mContext;

    public TechnicianServiceItemsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with (merchantId, -1): all the shop's projects.
     */
    @Override
    public void onGetData(String merchantId, int size) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // size is sent as text, so the -1 that callers pass goes out as "-1".
        map.put("size", "" + size);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PROJECTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Errors are dropped without being printed; onFail() is the only signal.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // The payload is reserialized and parsed as List<ProjectBean>. With no data,
                    // the list passed to onDataSuccess is null.
                    List<ProjectBean> list = new Gson().fromJson(new Gson().toJson(t.getData()), new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(list);
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Called with (technician id, chosen project ids).
     */
    @Override
    public void onSetTechnician(String technicianId, List<String> projectIds) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("technicianId", technicianId);
        // projectIds is put in as a list object and the request uses postJson. An empty list is
        // sent as it is, with no check here.
        map.put("projectIds", projectIds);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SETTECHNICIANPROJECT, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // Nothing is read from a successful response; only the accepted code leads to
                // onSetTechnicianSuccess.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSetTechnicianSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Called with (technician id, -1, ""): all the projects the technician offers.
     */
    @Override
    public void onTechnicianProject(String technicianId, int size, String keyId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("technicianId", technicianId);
        map.put("size", "" + size);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.TECHNICIANPROJECT, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // Parsed the same way as the shop's list in onGetData, but delivered to
                    // onTechnicianProjectSuccess.
                    List<ProjectBean> list = new Gson().fromJson(new Gson().toJson(t.getData()), new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onTechnicianProjectSuccess(list);
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
