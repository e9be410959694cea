package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.AccountFlowBean;

public interface AccountFlowContract {

    interface accountFlowPresenter extends BaseContract.BasePresenter<accountFlowView>{
        /**
         * Paged query over the flow between startTime and endTime, with pageIndex and pageSize
         * choosing the slice.
         */
        void onAccountFlow(String startTime,String endTime,int pageIndex,int pageSize);
    }

    interface accountFlowView extends BaseContract.BaseView{
        void onSuccess(AccountFlowBean accountFlowBean);
        /**
         * onFail carries no code, so the view cannot tell an empty result from a failed request.
         */
        void onFail();
    }
}
