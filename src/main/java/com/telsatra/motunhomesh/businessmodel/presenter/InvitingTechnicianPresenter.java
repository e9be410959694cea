/*
 * Asks the server for a shop's invitation code and gives it to the view as a String. One request
 * is made per call; FailMsg.showMsg decides success, and refused answers and transport errors both
 * reach mView.onFail(), each guarded by a null check on mView.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.InvitingTechnicianContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//邀请技师
public class InvitingTechnicianPresenter extends BasePresenter<InvitingTechnicianContract.invitingTechnicianView> implements InvitingTechnicianContract.invitingTechnicianPresenter {
    /**
     * Context used for the network client, the subscriber and FailMsg; set once in the
     * constructor.
     */
    Context mContext;

    public InvitingTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Asks for the shop's invitation code; the data is the code as a plain string.
     */
    @Override
    public void onGetData(String storeId) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // The caller's storeId is sent under the key merchantId.
        map.put("merchantId", storeId);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.INVITECODE, map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (null != mView) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        // getData() is serialized to JSON and read back as a String, which unwraps
                        // the JSON quotes; a null data parses to null and reaches onSuccess as
                        // null.
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            String code = new Gson().fromJson(data, new TypeToken<String>() {
                            }.getType());
                            if (mView != null) {
                                mView.onSuccess(code);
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
