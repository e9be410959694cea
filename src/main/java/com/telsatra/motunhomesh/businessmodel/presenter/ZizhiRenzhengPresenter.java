/*
 * Handles the certificate pictures of a technician in two steps. onUploadImage compresses the
 * picture, uploads it through OkGo as multipart, and hands the stored paths to the view's
 * onFileSuccess. The view then passes one path to onJishiSubmit (qualification) or
 * onJiangKangSubmit (health), which both go through submit and differ only in the URL and the
 * success callback. Any failure ends in onFail().
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.FileBean;
import com.telsatra.motunhomesh.businessmodel.contract.ZizhiRenzhengContract;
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
import java.util.Map;

/**
 * 资质认证 and 健康认证: uploads the certificate picture, then submits its path.
 */
public class ZizhiRenzhengPresenter extends BasePresenter<ZizhiRenzhengContract.zizhirenzhengView> implements ZizhiRenzhengContract.zizhirenzhengPresenter {
    Context mContext;

    public ZizhiRenzhengPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onUploadImage(File file) {
        // Only the compressed copy is uploaded; getCompressAddress returns the path of that copy,
        // built from the original file's path.
        File compressFile = new File(BitmapCompressUtils.getCompressAddress(file.getPath()));
        // The multipart field is named "file1". The request is tagged with this presenter so it
        // can be addressed by that tag later.
        OkGo.<FileBean>post(UrlAddress.UPLOAD)
                .params("file1", compressFile)
                .isMultipart(true)
                .tag(this)
                .execute(new JsonCallback<FileBean>() {
                    @Override
                    public void onSuccess(Response<FileBean> response) {
                        // The body is read as a FileBean envelope, and its code is checked with
                        // the same 200 rule as the Retrofit calls.
                        FileBean fileBean = new Gson().fromJson(response.body().toString(), FileBean.class);
                        if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                            if (mView != null) {
                                mView.onFileSuccess(fileBean.getData());
                            }
                        } else if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onError(Response<FileBean> response) {
                        if (mView != null) {
                            mView.onFail();
                        }
                    }
                });
    }

    /**
     * Called with (uploaded path, technician id): the qualification certificate.
     */
    @Override
    public void onJishiSubmit(String path, String id) {
        submit(UrlAddress.SETWORKINGCARD, path, id, false);
    }

    /**
     * Called with (uploaded path, technician id): the health certificate.
     */
    @Override
    public void onJiangKangSubmit(String path, String id) {
        submit(UrlAddress.SETHEALTHCARD, path, id, true);
    }

    /**
     * Shared by both certificate kinds. It posts the token, the technician id and the uploaded
     * path as a form to the given URL. The health flag only selects which success callback runs;
     * both kinds use the same onFail() path.
     */
    private void submit(String url, String path, String id, final boolean health) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        map.put("path", path);
        RetrofitClient.getInstance(mContext).createBaseApi().post(url, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse t) {
                if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                    if (mView != null) {
                        // true comes from onJiangKangSubmit (SETHEALTHCARD) and false from
                        // onJishiSubmit (SETWORKINGCARD).
                        if (health) {
                            mView.onJiangKangSuccess();
                        } else {
                            mView.onJishiSuccess();
                        }
                    }
                } else if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
