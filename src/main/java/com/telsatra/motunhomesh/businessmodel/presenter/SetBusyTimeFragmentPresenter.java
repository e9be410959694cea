/*
 * Sends one busy-hour setting for a date as a JSON POST and tells the view whether it succeeded.
 * Both error and rejection end in the same parameterless onFail, so the view cannot tell a network
 * failure from a refused request.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.SetBusyTimeFragmentContract;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//设置忙时
public class SetBusyTimeFragmentPresenter extends BasePresenter<SetBusyTimeFragmentContract.setbusyTimeView> implements SetBusyTimeFragmentContract.setbusyTimePresenter {
    /**
     * Used to obtain the Retrofit client and to build the subscriber.
     */
    Context mContext;

    public SetBusyTimeFragmentPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSetBusy(boolean bushHour, String date, String id, List<String> startTime) {//设置忙时
        // Starts from an empty HashMap rather than Netparameter.initParameter, so none of the base
        // parameters are included.
        Map<String, Object> map = new HashMap<>();
        // The argument bushHour is sent under the key busyHour as text: true becomes "true".
        map.put("busyHour", "" + bushHour);
        map.put("date", date);
        map.put("id", id);
        // The list of start times is stored as a list, not joined into one string.
        map.put("startTime", startTime);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.SETBUSYHOUR, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (e!=null){
                        e.printStackTrace();
                    }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }
                    @Override
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        // Success is decided by FailMsg.showMsg on code and message. No payload is
                        // read on success.
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {

                            if (null != mView) {
                                mView.onSuccess();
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
