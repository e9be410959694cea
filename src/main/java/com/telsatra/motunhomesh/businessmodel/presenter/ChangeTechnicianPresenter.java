/*
 * Loads a technician list for a set of merchants and hands an order over to a chosen technician,
 * each through one network call whose subscriber reports back to the attached view. Both answers
 * pass through FailMsg.showMsg: true means success, while a refused answer or a transport error
 * ends in mView.onFail, with 0 for the list and 1 for the reassignment so the view can tell them
 * apart. The view may be detached, so every callback checks mView for null before using it.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.contract.ChangeTechnicianContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's technicians, and handing an order over to one of them.
 */
public class ChangeTechnicianPresenter extends BasePresenter<ChangeTechnicianContract.changeTechnicianView> implements ChangeTechnicianContract.changeTechnicianPresenter {
    /**
     * Context handed to RetrofitClient, BaseSubscriber and FailMsg on every call; set once in the
     * constructor.
     */
    Context mContext;

    public ChangeTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /** Technicians of the given merchants, as ShopDetailsTechnicianPresenter asks; size -1 = all. */
    @Override
    public void onGetListData(List<String> merchantIdList, int size) {
        // The body starts as an empty HashMap rather than from Netparameter.initParameter, so only
        // the two keys below go out, posted as JSON. The size goes as text, e.g. -1 becomes "-1".
        Map<String, Object> map = new HashMap<>();
        map.put("merchantIdList", merchantIdList);
        map.put("size", "" + size);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // getData() is written back to JSON text so Gson can read it again as a typed List
                // of TechnicianBean; a null data gives the text null, which parses to null and
                // becomes an empty list below.
                String json = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    List<TechnicianBean> list = new Gson().fromJson(json, new TypeToken<List<TechnicianBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onTechnicianSuccess(list == null ? new ArrayList<TechnicianBean>() : list);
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
    public void onChangeTechnician(String orderId, String technicianId) {
        // Unlike the list request, this one starts from the common parameters of
        // Netparameter.initParameter and is sent with post instead of postJson.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        map.put("technicianId", technicianId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CHANGETECHNICIAN, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // A detached view returns here before FailMsg.showMsg is even run; the list
                // callback above, by contrast, checks mView only after showMsg.
                if (mView == null) {
                    return;
                }
                if (FailMsg.showMsg(mContext, response.getCode(), response.getMessage())) {
                    mView.onChangeSuccess();
                } else {
                    mView.onFail(1);
                }
            }
        });
    }
}
