/*
 * Sends a technician's new nickname to the server as a form POST and reports the outcome to the
 * attached view. A 200 code leads to onSuccess(). A non-200 answer or a transport failure leads to
 * onFail(). Every view call is guarded because mView may be null when the answer arrives.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.UpdateNikeContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

/**
 * 修改昵称.
 */
public class UpdateNikePresenter extends BasePresenter<UpdateNikeContract.updateNikeView> implements UpdateNikeContract.updateNikePresenter {
    Context mContext;

    public UpdateNikePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with (technician id, nickname).
     */
    @Override
    public void onUpdateNike(String id, String nickname) {
        // The map starts with the stored login token, so only the id and the new nickname are
        // added here.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        map.put("nickname", nickname);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SETNICKNAME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // FailMsg already toasts the server's message for a non-200 code, so this branch
                // only has to call onFail() without showing anything itself.
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
