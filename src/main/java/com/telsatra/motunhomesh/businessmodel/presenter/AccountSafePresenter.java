/*
 * Handles changing the account's mobile number: sending verification codes and submitting the
 * change. onSendCode posts a mobile number and, on success, returns the code id to the view
 * through one of two callbacks chosen by type. onUpdate posts the old and new codes with their ids
 * and reports only success or failure. The view's onFail receives 1 or 2 from code sending and 3
 * from the update, so it can tell which step failed.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.AccountSafeContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

public class AccountSafePresenter  extends BasePresenter<AccountSafeContract.accountsafeView> implements AccountSafeContract.accountsafePresenter {
    /**
     * Context given to RetrofitClient, BaseSubscriber and FailMsg for each request.
     */
    Context mContext;

    public AccountSafePresenter(Context context) {
        mContext = context;
    }

    /**
     * type chooses the success callback: 1 for the old number and 2 for the new one. It is final
     * so the anonymous subscriber can read it. Other values still send the request and still
     * report failures, but on success they call nothing on the view.
     */
    @Override
    public void onSendCode(final int type, String mobile) {
        // Starts from Netparameter.initParameter's common parameters and adds the mobile number.
        Map<String,Object> map = Netparameter.initParameter(mContext);
        map.put("mobile",mobile);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SENDVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // The failure is tagged with the same type the caller passed in, so the view
                    // knows which send failed.
                    mView.onFail(type);
                }
            }

            @Override
            public void onNext(BaseResponse result) {
                String resultData = new Gson().toJson(result.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(result));
                if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                    // The response data is read as a plain string and given to the view as its code id.
                    String codeId = new Gson().fromJson(resultData, new TypeToken<String>() {
                    }.getType());
                    // A null view means the result is dropped silently.
                    if (mView != null) {
                        if(type==1){
                            mView.onSendCodeOldSuccess(codeId);
                        }else if(type==2){
                            mView.onSendCodeNewSuccess(codeId);
                        }
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(type);
                    }
                }

            }
        });

    }

    /**
     * All five values are added to the common parameters and posted in one request. A success
     * carries no data to the view.
     */
    @Override
    public void onUpdate(String oldValidCode, String oldValidCodeId, String newMobile, String newValidCode, String newValidCodeId) {
        Map<String,Object> map = Netparameter.initParameter(mContext);
        map.put("oldValidCode",oldValidCode);
        map.put("oldValidCodeId",oldValidCodeId);
        map.put("newMobile",newMobile);
        map.put("newValidCode",newValidCode);
        map.put("newValidCodeId",newValidCodeId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.UPDATEMOBILE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // 3 marks a failure of the update step, apart from the 1 and 2 used by
                    // onSendCode.
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse result) {
                String resultData = new Gson().toJson(result.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(result));
                // When showMsg returns true, only onUpdateSuccess is called. The parsed string is
                // not passed on.
                if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                    String codeId = new Gson().fromJson(resultData, new TypeToken<String>() {
                    }.getType());
                    if (mView != null) {
                        mView.onUpdateSuccess();
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(3);
                    }
                }

            }
        });

    }
}
