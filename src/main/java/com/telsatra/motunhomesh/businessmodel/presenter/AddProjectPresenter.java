/*
 * Gives the add-project screen its server work: saving a project, loading dictionary lists for its
 * pickers, and uploading compressed images. Form and JSON requests go through RetrofitClient with
 * a BaseSubscriber. Image uploads go through OkGo multipart posts with a JsonCallback. Every
 * callback has the same shape: transport errors go to onFail, and responses are checked with
 * FailMsg.showMsg. When showMsg returns true, the data is read with Gson and handed to one of the
 * view's success methods. The methods do not depend on each other. They share only the context and
 * the view.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.DictType;
import com.telsatra.motunhomesh.bean.FileBean;
import com.telsatra.motunhomesh.businessmodel.contract.AddProjectContract;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProjectPresenter extends BasePresenter<AddProjectContract.addProjectView> implements AddProjectContract.addProjectPresenter {

    /**
     * Context passed to RetrofitClient, BaseSubscriber and FailMsg.
     */
    private Context mContext;

    public AddProjectPresenter(Context context) {
        mContext = context;
    }


    /**
     * Builds the project body from the eleven arguments and posts it. The view gets onSuccess or
     * onFail, with no response data.
     */
    @Override
    public void onSubmit(String category, String categoryId, String companyId, String desc, String id, String length, String name, List<String> partList, String photo, String price, boolean show) {

        // A plain HashMap is used, so none of Netparameter's common parameters are included in the
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("categoryId", categoryId);
        map.put("companyId", companyId);
        map.put("desc", desc);
        map.put("id", id);
        map.put("length", length);
        map.put("name", name);
        // partList is put in as a list, not a string, while show is stored as the text "true" or
        // "false".
        map.put("partList", partList);
        map.put("photo", photo);
        map.put("price", price);
        map.put("show", "" + show);

        // This is the only request here sent with postJson instead of post or get.
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MESSAGESAVE, map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // A null view means the outcome is dropped without notice.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        String resultData = new Gson().toJson(result.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(result));
                        // Success is decided by showMsg alone. No field of the response data
                        // reaches the view.
                        if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                            if (mView != null) {
                                mView.onSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * Loads dictionary entries of one type. flag picks the view callback that receives them: 0 for
     * the category list and 1 for the body list. With any other flag a success delivers nothing,
     * although failures still call onFail.
     */
    @Override
    public void onGetDictList(String type, final int flag) {
        // Common parameters plus type, sent as a GET rather than a POST.
        Map<String, Object> params = Netparameter.initParameter(mContext);
        params.put("type",type);

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (mView!=null){
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        String resultData = new Gson().toJson(result.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(result));
                        if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                            // For a List type token Gson builds an ArrayList, which is why the
                            // result can be held in the ArrayList variable.
                            ArrayList<DictListByTypeBean> list = new Gson().fromJson(resultData, new TypeToken<List<DictListByTypeBean>>() {
                            }.getType());
                            if (mView!=null){
                                if(flag==0) {
                                    mView.onGetDictListCategorySuccess(list);

                                }else if(flag==1){
                                    mView.onGetDictListBodySuccess(list);
                                }
                            }
                        }else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches DictType entries using only the common parameters and passes the whole list to the
     * view in one call.
     */
    @Override
    public void onGetParentChild() {

        Map<String, Object> params = Netparameter.initParameter(mContext);

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.DICT_LIST_URL, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (mView!=null){
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        String resultData = new Gson().toJson(result.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(result));
                        // A rejected response or a transport error both end in the same onFail, so
                        // the view cannot tell them apart.
                        if (FailMsg.showMsg(mContext, result.getCode(), result.getMessage())) {
                            List<DictType> dictTypeList = new Gson().fromJson(resultData, new TypeToken<List<DictType>>() {
                            }.getType());
                            if (mView!=null){
                                mView.onGetParentChildSuccess(dictTypeList);
                            }
                        }else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one image as the multipart field file1 and reports the returned data through
     * onUploadImageSuccess.
     */
    @Override
    public void onUploadImage(String path) {
        //将原图path 进行压缩处理后，压缩后的图片保存path路径
        String compressAddress = BitmapCompressUtils.getCompressAddress(path);
        // The file at the compressed address is uploaded, not the original at path.
        File file = new File(compressAddress);

        OkGo.<FileBean>post(UrlAddress.UPLOAD)
                .params("file1", file)
                .isMultipart(true)
                .tag(this)
                .execute(new JsonCallback<FileBean>() {
                    @Override
                    public void onSuccess(Response response) {
                        // The body's toString text is parsed again with Gson into a FileBean,
                        // which supplies the code, message and data used below.
                        String json = response.body().toString();
                        Log.i("json", json + "***");
                        FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                        // The same showMsg check as the Retrofit requests decides between
                        // onUploadImageSuccess and onFail.
                        if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                            if (mView != null) {
                                mView.onUploadImageSuccess(fileBean.getData());
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }

                    // Transport errors reach the view as a plain onFail, without the response.
                    @Override
                    public void onError(Response<FileBean> response) {
                        if (mView != null) {
                            mView.onFail();
                        }
                    }
                });
    }

    /**
     * Uploads one to five images in a single multipart request, with one field per path. Lists of
     * any other size, including an empty list, send nothing and call no view method. The whole
     * batch produces at most one view callback.
     */
    @Override
    public void onBathUploadImage(List<String> pathList) {
        if (pathList.size() == 1) {
            // Each position passes its own name to getCompressAddress, from compressPic01.jpg to
            // compressPic05.jpg. onUploadImage, by contrast, uses the one-argument form.
            String compressAddress = BitmapCompressUtils.getCompressAddress(pathList.get(0), "compressPic01.jpg");
            File file1 = new File(compressAddress);

            // With one path, only file1 is sent.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .isMultipart(true).tag(this)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json = response.body().toString();
                            Log.i("json", json + "***");
                            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                                if (mView != null) {
                                    // A single onUploadImageSuccess call carries whatever data the
                                    // server returned for the whole request.
                                    mView.onUploadImageSuccess(fileBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onFail();
                                }
                            }

                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    });

        } else if (pathList.size() == 2) {
            // The names match list order: pathList.get(0) is paired with compressPic01.jpg and
            // pathList.get(1) with compressPic02.jpg.
            String compressAddress1 = BitmapCompressUtils.getCompressAddress(pathList.get(0), "compressPic01.jpg");
            String compressAddress2 = BitmapCompressUtils.getCompressAddress(pathList.get(1), "compressPic02.jpg");

            File file1 = new File(compressAddress1);
            File file2 = new File(compressAddress2);

            // Field names follow list order, so the first compressed file goes as file1 and the
            // second as file2.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .isMultipart(true).tag(this)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json = response.body().toString();
                            Log.i("json", json + "***");
                            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                            // The response is handled the same way as in the one-file branch.
                            if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(fileBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onFail();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    });

        } else if (pathList.size() == 3) {
            // For three paths, the files compressPic01.jpg to compressPic03.jpg are prepared in
            // list order.
            String compressAddress1 = BitmapCompressUtils.getCompressAddress(pathList.get(0), "compressPic01.jpg");
            String compressAddress2 = BitmapCompressUtils.getCompressAddress(pathList.get(1), "compressPic02.jpg");
            String compressAddress3 = BitmapCompressUtils.getCompressAddress(pathList.get(2), "compressPic03.jpg");

            File file1 = new File(compressAddress1);
            File file2 = new File(compressAddress2);
            File file3 = new File(compressAddress3);

            // The three files go as file1, file2 and file3 in one request, not as three uploads.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .isMultipart(true).tag(this) // 强制指定使用multipart提交
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json = response.body().toString();
                            Log.i("json", json + "***");
                            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                            // As in the other branches, the view receives one success or one
                            // failure for all three images.
                            if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(fileBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onFail();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    });

        } else if (pathList.size() == 4) {

            // For four paths, the list positions 0 to 3 map to compressPic01.jpg to
            // compressPic04.jpg.
            String compressAddress1 = BitmapCompressUtils.getCompressAddress(pathList.get(0), "compressPic01.jpg");
            String compressAddress2 = BitmapCompressUtils.getCompressAddress(pathList.get(1), "compressPic02.jpg");
            String compressAddress3 = BitmapCompressUtils.getCompressAddress(pathList.get(2), "compressPic03.jpg");
            String compressAddress4 = BitmapCompressUtils.getCompressAddress(pathList.get(3), "compressPic04.jpg");

            File file1 = new File(compressAddress1);
            File file2 = new File(compressAddress2);
            File file3 = new File(compressAddress3);
            File file4 = new File(compressAddress4);

            // The four fields file1 to file4 are sent together in one multipart body.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .params("file4", file4)
                    .isMultipart(true).tag(this) // 强制指定使用multipart提交
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json = response.body().toString();
                            Log.i("json", json + "***");
                            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(fileBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onFail();
                                }
                            }
                        }

                        // Any transport error fails the whole batch of four with a single onFail.
                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    });

        } else if (pathList.size() == 5) {
            // Five is the largest size handled; a list with a sixth path matches no branch and
            // uploads nothing.
            String compressAddress1 = BitmapCompressUtils.getCompressAddress(pathList.get(0), "compressPic01.jpg");
            String compressAddress2 = BitmapCompressUtils.getCompressAddress(pathList.get(1), "compressPic02.jpg");
            String compressAddress3 = BitmapCompressUtils.getCompressAddress(pathList.get(2), "compressPic03.jpg");
            String compressAddress4 = BitmapCompressUtils.getCompressAddress(pathList.get(3), "compressPic04.jpg");
            String compressAddress5 = BitmapCompressUtils.getCompressAddress(pathList.get(4), "compressPic05.jpg");

            File file1 = new File(compressAddress1);
            File file2 = new File(compressAddress2);
            File file3 = new File(compressAddress3);
            File file4 = new File(compressAddress4);
            File file5 = new File(compressAddress5);

            // The five fields file1 to file5 are sent together, in list order, in one request.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .params("file4", file4)
                    .params("file5", file5)
                    .isMultipart(true).tag(this) // 强制指定使用multipart提交
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response) {
                            String json = response.body().toString();
                            Log.i("json", json + "***");
                            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                            // showMsg decides the outcome for the whole batch of five, just as in
                            // the smaller branches.
                            if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(fileBean.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onFail();
                                }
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

    }
}
