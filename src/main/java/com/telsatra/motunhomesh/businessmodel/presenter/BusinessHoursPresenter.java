/*
 * Sends the shop's opening hours and weekdays to the server and reports the outcome to the view.
 * onSetOpenTime puts start, stop and the weekday list into the base parameter map. A reply that
 * FailMsg.showMsg accepts calls onSuccess; a rejected reply or a network error calls onFail.
 * onFail takes no code, so the view cannot tell those two failures apart.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.BusinessHoursContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

//营业时间
public class BusinessHoursPresenter extends BasePresenter<BusinessHoursContract.businessHoursView> implements BusinessHoursContract.businessHoursPresenter {
    Context mContext;

    public BusinessHoursPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sets the stored shop's hours and open weekdays. days (the labels joined by spaces) is only
     * what the screen shows; the server takes the labels as a list, so this is sent through postJson.
     */
    @Override
    public void onSetOpenTime(String start, String stop, String days, List<String> businesList) {
        // start and stop are passed through unchanged under the keys startTime and endTime.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("startTime", start);
        map.put("endTime", stop);
        // businesList is put in as the list object itself, not as a joined string.
        map.put("weekdayList", businesList);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.SETOPENTIME, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A network error is printed to the log before the view is told.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        // Every reply, accepted or not, is logged in full as JSON under the tag
                        // "tag".
                        Log.e("tag", "成功*********" + new Gson().toJson(t));
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            if (mView != null) {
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
