/*
 * Fetches the wallet of the logged-in shop with one request that carries only the parameters from
 * Netparameter.initParameter, and hands the parsed WithdrawBean to the view. A refused answer, a
 * transport error and a null bean all end in the same mView.onFail(), and each callback checks
 * mView for null first.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.WithdrawBean;
import com.telsatra.motunhomesh.businessmodel.contract.IncomeWithdrawContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//店铺钱包
public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView> implements IncomeWithdrawContract.incomeWithdrawPresenter {
    /**
     * Context used for the network client, the subscriber and FailMsg; set once in the
     * constructor.
     */
    Context mContext;

    public IncomeWithdrawPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The wallet of the caller's shop, found by the token. No data means no withdrawal right, which
     * the view learns through onFail.
     */
    @Override
    public void onGetPayWithdraw() {
        // No shop id is added here; the request carries only what Netparameter.initParameter puts
        // in.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.WALLET, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // getData() goes back to JSON text and is read as a WithdrawBean; a null data
                // gives the text null, which Gson turns into a null bean, and that takes the
                // onFail branch below rather than onSuccess.
                String data = new Gson().toJson(t.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    WithdrawBean withdrawBean = new Gson().fromJson(data, new TypeToken<WithdrawBean>() {
                    }.getType());
                    if (mView != null) {
                        if (withdrawBean != null) {
                            mView.onSuccess(withdrawBean);
                        } else {
                            mView.onFail();
                        }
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
