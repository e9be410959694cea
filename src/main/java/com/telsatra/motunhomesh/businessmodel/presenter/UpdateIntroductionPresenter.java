/*
 * Saves a profile's introduction text. onUpdateIntroduction posts id and introduction to
 * SETINTRODUCTION. It reports onSuccess when FailMsg.showMsg accepts the response and onFail()
 * otherwise.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.contract.UpdateIntroductionContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;

import java.util.Map;

/**
 * 编辑个人简介.
 */
public class UpdateIntroductionPresenter extends BasePresenter<UpdateIntroductionContract.updateIntroductionView> implements UpdateIntroductionContract.updateIntroductionPresenter {
    Context mContext;

    public UpdateIntroductionPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onUpdateIntroduction(String id, String introduction) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // The text is sent unchanged, with no trimming or length check here, so an empty string is
        // posted like any other.
        map.put("introduction", introduction);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SETINTRODUCTION, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Transport errors end here without a print or log; the view gets the same
                // onFail() as a rejected save.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                // The response data is never read; only its code and message decide between
                // onSuccess and onFail.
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
