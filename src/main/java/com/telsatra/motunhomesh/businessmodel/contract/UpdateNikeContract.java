/*
 * Lets a presenter send a new nickname for an id and report back to the view as a bare success or
 * failure.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface UpdateNikeContract {

    interface updateNikeView extends BaseContract.BaseView{

        void onSuccess();

        void onFail();
    }

    interface updateNikePresenter extends BaseContract.BasePresenter<updateNikeView> {

        void onUpdateNike(String id, String nickname);
    }
}
