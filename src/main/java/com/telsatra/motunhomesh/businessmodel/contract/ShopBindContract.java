/*
 * Declares a presenter call that binds to a shop using a code String, plus a view that receives a
 * result on success or a failure without details.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface ShopBindContract {
    interface shopBindPresenter extends BaseContract.BasePresenter<shopBindView>{
        void onShopBind(String code);
    }

    interface shopBindView extends BaseContract.BaseView{
        /**
         * Success carries the merchantId String.
         */
        void onSuccess(String merchantId);
        void onFail();
    }
}
