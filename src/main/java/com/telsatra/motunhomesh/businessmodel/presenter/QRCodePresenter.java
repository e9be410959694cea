/*
 * Fetches a shop's share link for the view. onGetChannel starts from the common map that
 * Netparameter.initParameter builds and adds merchantId. It then sends a GET to
 * UrlAddress.SHARELINK through the shared RetrofitClient. The subscriber hands the link to
 * mView.onGetAddressSuccess, or calls mView.onFail(0) when the request errors or FailMsg.showMsg
 * rejects the response. mContext is set once in the constructor and feeds the parameter map, the
 * client, the subscriber and FailMsg.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.QRCodeContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//分享店铺
public class QRCodePresenter extends BasePresenter<QRCodeContract.mainView> implements QRCodeContract.loginPresenter {
    /**
     * Context given at construction; every request and every result check of this presenter goes
     * through it.
     */
    Context mContext;

    public QRCodePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Asks for the shop's share link; the data is the link as a plain string.
     */
    @Override
    public void onGetChannel(String merchantId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.SHARELINK, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Transport and parse errors end here: the trace is printed and the view
                        // gets onFail(0), the same code as a rejected response.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        // getData() is turned back into JSON text and then reparsed as a String.
                        // When the server sends no data, the text is "null" and link becomes null,
                        // which is still passed to onGetAddressSuccess.
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            String link = new Gson().fromJson(data, new TypeToken<String>() {
                            }.getType());
                            if (mView != null) {
                                mView.onGetAddressSuccess(link);
                            }
                        } else {
                            if (null != mView) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }
}
