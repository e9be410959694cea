/*
 * Requests the technician list for a set of merchant ids as a JSON POST and gives the view a list
 * of MechanicListBean. The payload is re-serialised and parsed as a typed list. Every failure path
 * calls onFail(0), and each view call waits on an attached view.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.MechanicListBean;
import com.telsatra.motunhomesh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//关联技师
public class ShopDetailsTechnicianPresenter extends BasePresenter<ShopDetailsTechnicianContract.technicianView> implements ShopDetailsTechnicianContract.technicianPresenter {
    /**
     * Used to obtain the Retrofit client and to build the subscriber.
     */
    Context mContext;

    public ShopDetailsTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetListData(List<String> merchantIdList, int size) {
        // Built from an empty HashMap, so no base parameters from Netparameter are sent with this
        // request.
        Map<String, Object> map = new HashMap<>();
        // The merchant id list goes into the map unchanged, as a list.
        map.put("merchantIdList", merchantIdList);
        // size is sent as text, for example 20 becomes "20".
        map.put("size", "" + size);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    public void onNext(BaseResponse t) {
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));
                        // When FailMsg.showMsg rejects the code or message, the view gets the same
                        // onFail(0) as on a transport error.
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // Parsed as a list type. A null payload yields null rather than an
                            // empty list.
                            List<MechanicListBean> mechanicListBean = new Gson().fromJson(data, new TypeToken<List<MechanicListBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onListTechnicianSuccess(mechanicListBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }
}
