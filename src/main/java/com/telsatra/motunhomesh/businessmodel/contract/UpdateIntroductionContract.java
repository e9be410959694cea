/*
 * Lets a presenter send a new introduction text for an id and tell the view only whether it
 * succeeded or failed.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

public interface UpdateIntroductionContract {

    interface updateIntroductionView extends BaseContract.BaseView{

        void onSuccess();

        void onFail();
    }

    interface updateIntroductionPresenter extends BaseContract.BasePresenter<updateIntroductionView> {

        void onUpdateIntroduction(String id, String introduction);
    }
}
