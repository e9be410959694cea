/*
 * Requests account flow records between two dates and hands the parsed result to the view.
 * onAccountFlow posts the parameters through RetrofitClient, and its BaseSubscriber callback takes
 * one of two paths: transport errors and rejected responses go to onFail, while accepted responses
 * are converted into an AccountFlowBean for onSuccess.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.AccountFlowBean;
import com.telsatra.motunhomesh.businessmodel.contract.AccountFlowContract;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AccountFlowPresenter extends BasePresenter<AccountFlowContract.accountFlowView> implements AccountFlowContract.accountFlowPresenter {

    /**
     * Context given to RetrofitClient, BaseSubscriber and FailMsg on every request.
     */
    Context mContext;

    public AccountFlowPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onAccountFlow(String startDate, String endDate, int size, int skip) {
        // A fresh HashMap is used here rather than Netparameter.initParameter, so only these four
        // keys are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        // The numbers are sent as strings, so size 20 and skip 40 go out as "20" and "40".
        map.put("size",""+size);
        map.put("skip",""+skip);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.OFFICEBALANCELOG, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // The view may be null when the response arrives, so each callback checks it
                // before use.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse result) {
                // getData is turned back into JSON text so that Gson can bind it to the typed
                // AccountFlowBean below.
                String resultData = new Gson().toJson(result.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(result));
                // The response counts as a success only when showMsg returns true; any other
                // result goes to onFail.
                if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                    AccountFlowBean accountFlowBean = new Gson().fromJson(resultData, new TypeToken<AccountFlowBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(accountFlowBean);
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
