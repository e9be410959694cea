/*
 * Declares a presenter that loads dictionary entries of a given type and saves a chosen tag list.
 * The view receives the loaded list, a save callback, or an int failure code.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface BiaoQianContract {
    interface biaoqianPresenter extends BaseContract.BasePresenter<biaoqianView>{
        void onGetDictList(String type);
        /**
         * All selected tags go in one list under the given id.
         */
        void onSetDict(List<String> tagList, String id);
    }

    interface biaoqianView extends BaseContract.BaseView{
        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list);
        void onSetDictSuccess();
        void onFail(int code);
    }
}
