package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.DictType;

import java.util.ArrayList;
import java.util.List;

public interface AddProjectContract {

    interface addProjectPresenter extends BaseContract.BasePresenter<addProjectView>{
        void onUploadImage(String path);//单张图片上传
        void onBathUploadImage(List<String> images);//批量上传图片
        /**
         * Eleven arguments, most of them Strings, in a fixed order, so swapping two of them still
         * compiles.
         */
        void onSubmit(String category,String categoryId,String companyId,String desc,String id,String length,String name,List<String> partList,String photo,String price,boolean show);
        void onGetParentChild();
        /**
         * flag must be 0 or 1; the view has a separate success callback for categories and for
         * body parts.
         */
        void onGetDictList(String type,int flag);//0表示类目，1表示身体部位
    }

    interface addProjectView extends BaseContract.BaseView{
        void onSuccess();//发布成功
        /**
         * onFail has no code, so every failure looks the same to the view.
         */
        void onFail();//发布失败
        void onUploadImageSuccess(List<String> data);//上传图片成功
        void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> list);//查询类目
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list);//查询身体部位
        void onGetParentChildSuccess(List<DictType> list);//查询父子字典
    }
}
