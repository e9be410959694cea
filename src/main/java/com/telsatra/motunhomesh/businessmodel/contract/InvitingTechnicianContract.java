/*
 * Declares a presenter call that fetches data for a store id, plus a view that receives a single
 * code String on success or a failure callback.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface InvitingTechnicianContract {
    interface invitingTechnicianPresenter extends BaseContract.BasePresenter<invitingTechnicianView>{
        void onGetData(String storeId);
    }

    interface invitingTechnicianView extends BaseContract.BaseView{
        void onSuccess(String code);
        void onFail();
    }
}
