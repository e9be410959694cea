/*
 * Reads and saves a technician's weekly service hours. onGetServiceTime sends a GET to SERVICETIME
 * with the merchant and technician ids and hands a ServiceTimeBean to onServiceTimeSuccess.
 * onSetServiceTime sends the chosen slots to SETSERVICETIME through postJson and reports
 * onSubSuccess. The two calls share onFail(), which takes no code, so the view cannot tell a
 * failed load from a failed save by the callback alone.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.ServiceTimeBean;
import com.telsatra.motunhomesh.bean.WeekServicehourList;
import com.telsatra.motunhomesh.businessmodel.contract.ServiceTimeContract;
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
 * 服务时间: the shop's open days and hours with the technician's chosen slots, and saving them.
 */
public class ServiceTimePresenter extends BasePresenter<ServiceTimeContract.serviceTimeView> implements ServiceTimeContract.serviceTimePresenter {
    Context mContext;

    public ServiceTimePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with (merchant id, technician id).
     */
    @Override
    public void onGetServiceTime(String merchantId, String technicianId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        map.put("technicianId", technicianId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SERVICETIME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error itself is dropped without being printed or logged; only onFail()
                // reaches the view.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    // getData() is written back to JSON and read as one ServiceTimeBean. A null
                    // payload gives a null bean, which onServiceTimeSuccess receives as it is.
                    ServiceTimeBean serviceTimeBean = new Gson().fromJson(new Gson().toJson(t.getData()), ServiceTimeBean.class);
                    if (mView != null) {
                        mView.onServiceTimeSuccess(serviceTimeBean);
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }

    /**
     * Called with (technician id, the chosen slots of each day that has any).
     */
    @Override
    public void onSetServiceTime(String technicianId, List<WeekServicehourList> weekServicehourList) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("technicianId", technicianId);
        // The list is put into the map as an object, not as text, and the request goes through
        // postJson, as with the other calls in these presenters that send lists.
        map.put("weekServicehourList", weekServicehourList);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SETSERVICETIME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // Saving returns no data: an accepted code is enough for onSubSuccess.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSubSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
