package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.AddEvaluateBean;
import com.telsatra.motunhomesh.bean.CommentContentBean;
import com.telsatra.motunhomesh.bean.CommentNumsDataBean;

import java.util.List;

/**
 * Contract for the evaluation list. onGetData takes a skip, so the view may receive onSuccess
 * once for each page requested.
 */
public interface TechnicianDetailsEvaluteContract {

    interface evaluteListView extends BaseContract.BaseView{

        void onSuccess(List<CommentContentBean> beanList);

        void onFail();

        /**
         * Counts and their item list arrive together in one callback.
         */
        void onCommentSuccess(CommentNumsDataBean data, List<AddEvaluateBean> beans);
    }

    interface evaluteListPresenter extends BaseContract.BasePresenter<evaluteListView> {

        void onGetData(String type, String tag, String merchantId , int size, int skip);

        void onGetComment(String merchantId);
    }
}
