/*
 * Fetches a shop's details and its order statistics through the Retrofit base API and passes typed
 * results to the attached view. Each public method builds a small parameter map and sends it. Its
 * subscriber either turns the response data into a bean and calls the matching success method, or
 * calls onFail. The context given at construction is reused for the client, every subscriber and
 * the response check, and the view is looked up only when a reply arrives.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.OrderStatisBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;
import com.telsatra.motunhomesh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.shopView> implements ShopContract.shopPresenter {
    /**
     * Context from the constructor. It is handed to RetrofitClient, to each BaseSubscriber and to
     * FailMsg.showMsg, so it must stay usable until replies come back.
     */
    Context mContext;
    public ShopPresenter(Context mContext) {
        this.mContext=mContext;

    }

    @Override
    public void onGetShopDetails(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // Sent as a POST carrying only the id. The result arrives later in the subscriber below,
        // not as a return value of this method.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.GETDETAILS, map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if(e!=null) {
                            e.printStackTrace();
                        }
                        // The view is null-checked on every path, so a reply that arrives while no
                        // view is set is dropped without any callback.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The data part is written back to JSON and read again as a
                        // ShopDetailsBean, which turns the untyped payload into the bean the view
                        // expects.
                        String json = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // The boolean from showMsg picks the branch. True parses and reports
                        // success, and false calls onFail just as a transport error does.
                        if (FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            ShopDetailsBean detailsBean = new Gson().fromJson(json, new TypeToken<ShopDetailsBean>() {
                            }.getType());
                            if (mView!=null){
                                mView.onGetShopDetailsSuccess(detailsBean);
                            }
                        }
                        else {
                            if (mView!=null){
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onOrderStatis(String merchantId) {
        Map map = new HashMap();
        map.put("merchantId",merchantId);
        // Same flow as onGetShopDetails, but sent as a GET with merchantId and read back as an
        // OrderStatisBean.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERSTATIS , map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if(e!=null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            OrderStatisBean orderBean = new Gson().fromJson(json, new TypeToken<OrderStatisBean>() {
                            }.getType());
                            if (mView!=null){
                                mView.onOrderStatisSuccess(orderBean);
                            }
                        }
                        else {
                            if (mView!=null){
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}
