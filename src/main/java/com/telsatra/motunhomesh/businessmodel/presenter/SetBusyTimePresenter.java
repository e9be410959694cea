/*
 * Fetches the busy-hour settings of one merchant with a GET and passes them to the view as a
 * SetBusyBean. The payload is re-serialised to JSON and parsed into that bean. Both a transport
 * error and a response rejected by FailMsg.showMsg end in onFail, and each view call is skipped
 * while mView is null.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.SetBusyBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetBusyTimeContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//设置忙时
public class SetBusyTimePresenter extends BasePresenter<SetBusyTimeContract.setBusyTimeView> implements SetBusyTimeContract.setBusyTimePresenter {
    /**
     * Seeds the base parameters and is given to the Retrofit client and subscriber.
     */
    Context mContext;

    public SetBusyTimePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetBusyHour(String merchantId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // merchantId is added on top of the base parameters and sent as a query value of the GET.
        map.put("merchantId", merchantId);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.BUSYHOUR,map, new BaseSubscriber<BaseResponse>(mContext) {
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
                        // Converts whatever object getData holds back into JSON text, so that it
                        // can be parsed into the typed bean below.
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {

                            // A null payload serialises to "null" and parses back to null, so
                            // onGetBusyHourSuccess can receive null.
                            SetBusyBean setBusyBean = new Gson().fromJson(data, new TypeToken<SetBusyBean>() {
                            }.getType());
                            if (null != mView) {
                                mView.onGetBusyHourSuccess(setBusyBean );
                            }

                        } else {
                            if (null != mView) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

}
