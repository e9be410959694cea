/*
 * Declares a presenter call that loads data for a store id and delivers it to the view as a
 * UserBean, plus a failure callback without details.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.UserBean;

//个人封装信息
public interface SealAppContract {
    interface SealPresenter extends BaseContract.BasePresenter<SealAppView>{
        void onGetData(String storeId);
    }

    interface SealAppView extends BaseContract.BaseView{
        void onSuccess(UserBean userBean);
        void onFail();
    }
}
