/*
 * Handles the two steps of editing a technician's album: onUploadImage sends compressed copies of
 * local photos in one multipart OkGo request and hands fileBean.getData() to the view, and
 * onSubmit then saves the full path list through Retrofit. The view learns failures as onFail(0)
 * for the upload and onFail(1) for the save. The upload's answer arrives as a FileBean rather than
 * a BaseResponse, yet its code and message are checked with FailMsg.showMsg just the same.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.FileBean;
import com.telsatra.motunhomesh.businessmodel.contract.MyAlbumContract;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.OkGoUtil.JsonCallback;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;
import com.telsatra.motunhomesh.utils.BitmapCompressUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 我的相册: uploads the newly picked photos, then saves the album's paths.
 */
public class MyAlbumPresenter extends BasePresenter<MyAlbumContract.myAlbumView> implements MyAlbumContract.myAlbumPresenter {
    /**
     * Context used for Retrofit, the subscriber, FailMsg and image compression; set once in the
     * constructor.
     */
    Context mContext;

    public MyAlbumPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called with (technician id, every path of the album: kept ones and new uploads).
     */
    @Override
    public void onSubmit(String id, List<String> albumList) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // The whole list goes under albumList in one postJson body, on top of the common
        // parameters.
        map.put("albumList", albumList);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SETALBUM, map, new BaseSubscriber<BaseResponse>(mContext) {
            // No stack trace is printed here; any error simply becomes onFail(1).
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        mView.onSubmitSuccess();
                    }
                } else if (mView != null) {
                    mView.onFail(1);
                }
            }
        });
    }

    /**
     * The local paths go as file1..fileN, each compressed first; the server's paths come back.
     */
    @Override
    public void onUploadImage(List<String> pathList) {
        // Typed as FileBean so JsonCallback hands the response body over as one.
        PostRequest<FileBean> request = OkGo.<FileBean>post(UrlAddress.UPLOAD);
        for (int i = 0; i < pathList.size(); i++) {
            // Compressed file names follow the 1-based index, e.g. the third path becomes
            // compressPic03.jpg and is sent as file3; from the tenth on, the name carries the
            // whole index, e.g. compressPic010.jpg.
            String compressAddress = BitmapCompressUtils.getCompressAddress(pathList.get(i), "compressPic0" + (i + 1) + ".jpg");
            request.params("file" + (i + 1), new File(compressAddress));
        }
        // tag(this) labels the request with this presenter, the handle OkGo's tag-based cancel
        // works with.
        request.isMultipart(true).tag(this).execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(Response<FileBean> response) {
                // The body is turned to text with toString and parsed again by Gson, so this
                // relies on FileBean.toString producing JSON that reads back as a FileBean.
                FileBean fileBean = new Gson().fromJson(response.body().toString(), FileBean.class);
                if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                    if (mView != null) {
                        mView.onUploadImageSuccess(fileBean.getData());
                    }
                } else if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onError(Response<FileBean> response) {
                // Transport or parse errors end in onFail(0), the same type as a refused upload.
                if (mView != null) {
                    mView.onFail(0);
                }
            }
        });
    }
}
