/*
 * Declares a presenter that checks verification status, returned as a RenzhengSelectCheckBean, and
 * uploads a sign and a provider id, answered with a Boolean result. Both calls share one failure
 * callback.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.RenzhengSelectCheckBean;

public interface RenzhengContract {
    interface zizhirenzhengPresenter extends BaseContract.BasePresenter<zizhirenzhengView>{
        void onVerfication();//查询是否已认证
        void onResult(String sign,String adaProviderId);//上传免密支付状态
    }

    interface zizhirenzhengView extends BaseContract.BaseView{
        void onVerificationSuccess(RenzhengSelectCheckBean url);//查询成功
        void onVerificationResultSuccess(Boolean result);//上传免密支付状态成功
        void onFail();
    }
}
