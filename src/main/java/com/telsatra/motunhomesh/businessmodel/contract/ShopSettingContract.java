/*
 * Declares the presenter and view for editing a shop's settings: looking up dictionary entries by
 * type, uploading images one at a time or in a batch, and saving the office. onUploadImageSuccess
 * hands back a list of Strings, the same type that onSaveOffice takes as logoList, alongside the
 * id, name, desc, inAdvance and phone Strings.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface ShopSettingContract {
    interface shopsettingPresenter extends BaseContract.BasePresenter<shopsettingView>{
        void onGetDictList(String type);
        void onUploadImage(String path);//单张图片上传
        void onBathUploadImage(List<String> images);//批量上传图片
        void onSaveOffice(String id,
                          String name,
                          String desc,
                          String inAdvance,
                          String phone,
                          List<String> logoList);
    }

    interface shopsettingView extends BaseContract.BaseView{
        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list);
        void onUploadImageSuccess(List<String> image);
        void onSetSuccess();
        void onFail(int type);//type 1 提交失败 2 网络失败
    }
}
