/*
 * Sends a single bind parameter to the shop-binding endpoint and returns the server's string reply
 * to the view. The request starts from the base parameters, and success depends on FailMsg.showMsg
 * accepting the response code and message. Errors and rejections both call the view's onFail.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.ShopBindContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//店铺绑定
public class ShopBindPresenter extends BasePresenter<ShopBindContract.shopBindView> implements ShopBindContract.shopBindPresenter {

    /**
     * Unlike the other presenters here this field is public. It seeds the parameters and is passed
     * to the client and subscriber.
     */
    public Context mContext;

    public ShopBindPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onShopBind(String param) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // The whole binding input travels as one value under the key param.
        map.put("param", param);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .post(UrlAddress.SHOP_BIND_URL, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                        String data = new Gson().toJson(t.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(t));

                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // The payload is turned into JSON and read back as a String, so a
                            // reply of abc is passed on as abc. A null payload becomes null.
                            String shopBindBean = new Gson().fromJson(data, new TypeToken<String>() {
                            }.getType());

                            // The view is told only when one is attached; otherwise the result is
                            // dropped.
                            if (mView != null) {
                                mView.onSuccess(shopBindBean);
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
