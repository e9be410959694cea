/*
 * Describes an upload-then-submit flow. onUploadImage sends a file and the view receives a list of
 * strings. A string is then submitted with an id through one of two submit calls, each with its
 * own success callback and a shared onFail.
 */
package com.telsatra.motunhomesh.businessmodel.contract;

import com.telsatra.motunhomesh.base.BaseContract;

import java.io.File;
import java.util.List;

public interface ZizhiRenzhengContract {

    interface zizhirenzhengView extends BaseContract.BaseView{

        void onFileSuccess(List<String> flist);

        void onJiangKangSuccess();

        void onJishiSuccess();

        void onFail();
    }

    interface zizhirenzhengPresenter extends BaseContract.BasePresenter<zizhirenzhengView> {

         void onUploadImage(File file);

         void onJishiSubmit(String path,String id);

         void onJiangKangSubmit(String path,String id);

    }

}
