package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

import java.util.List;

public interface MyAlbumContract {
    interface myAlbumPresenter extends BaseContract.BasePresenter<myAlbumView>{
        /**
         * Kept and new images go as one albumList under the technician id.
         */
        void onSubmit(String id,List<String> albumList);
        void onUploadImage(List<String> strings);
    }

    interface myAlbumView extends BaseContract.BaseView{
        void onSubmitSuccess();
        void onFail(int code);
        /**
         * Upload success returns a list, as onUploadImage takes a list.
         */
        void onUploadImageSuccess(List<String> strings);
    }
}
