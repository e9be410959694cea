/*
 * Declares a presenter that lists the entries recorded for a merchant and removes one by id. The
 * view gets the list, a removal callback, or a failure without details.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.HeiMingDanBean;

import java.util.List;

public interface HeiMingDanContract {

    interface heimingdanPresenter extends BaseContract.BasePresenter<heimingdanView>{
        void onGetList(String merchantId);//列表
        void onCancelLahei(String id);//取消拉黑
    }

    interface heimingdanView extends BaseContract.BaseView{
        void onListSuccess(List<HeiMingDanBean> list);//列表数据
        void onCancelSuccess();//取消拉黑成功
        void onFail();//网络请求失败
    }
}
