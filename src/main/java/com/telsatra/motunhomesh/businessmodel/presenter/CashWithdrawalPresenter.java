/*
 * Requests a withdrawal of an amount to one account type and reports the result to the view. The
 * map carries the base parameters plus type and amount. A reply accepted by FailMsg.showMsg calls
 * onSuccess; a rejection or a network error calls onFail.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.CashWithdrawalContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

//提现
public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView> implements CashWithdrawalContract.cashWithdrawalPresenter {
    Context mContext;

    public CashWithdrawalPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * type 1 withdraws to the Alipay account, 2 to the bank card; amount is the typed text.
     */
    @Override
    public void onWithdrawal(int type, String amount) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // type is sent as a string, so 2 becomes "2".
        map.put("type", "" + type);
        // amount is not checked here; it goes as typed, and the server's reply decides.
        map.put("amount", amount);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.WITHDRAWAL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A network error is printed to the log before onFail is called.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // Every reply is logged in full as JSON before it is checked.
                Log.e("tag", "成功*********" + new Gson().toJson(t));
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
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
