package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.AccountFlowBean;

public interface AccountFlowContract {

    interface accountFlowPresenter extends BaseContract.BasePresenter<accountFlowView>{
        /**
         * Paged query over the flow between startDate and endDate, with size and skip
         * choosing the slice.
         */
        void onAccountFlow(String startDate,String endDate,int size,int skip);
    }

    interface accountFlowView extends BaseContract.BaseView{
        void onSuccess(AccountFlowBean accountFlowBean);
        /**
         * onFail carries no code, so the view cannot tell an empty result from a failed request.
         */
        void onFail();
    }
}
