/*
 * Saves a shop's settings, uploads shop pictures and loads dictionary lists for a settings view.
 * Text settings and the dictionary lookup go through the Retrofit base API with a BaseSubscriber.
 * Pictures are compressed to local files and sent as multipart form uploads through OkGo with a
 * JsonCallback. Every reply is checked with FailMsg.showMsg: true calls the view's success method,
 * and false or a transport error calls onFail with a number for the request kind. That number is 0
 * for the save and for batch uploads, 1 for a single upload and 2 for the dictionary list. The
 * view is null-checked before each callback, so replies with no view attached are dropped.
 */
package com.telsatra.motunhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.FileBean;
import com.telsatra.motunhomesh.businessmodel.contract.ShopSettingContract;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopSettingPresenter extends BasePresenter<ShopSettingContract.shopsettingView> implements ShopSettingContract.shopsettingPresenter {
    /**
     * Context from the constructor, reused for the Retrofit client, for each subscriber and for
     * every FailMsg.showMsg check. It must stay valid until the last reply arrives.
     */
    private Context mContext;
    public ShopSettingPresenter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public void onSaveOffice(String id, String name, String desc, String inAdvance, String phone, List<String> logoList) {
        // A raw map is used because the values mix strings and a List. The map goes to postJson
        // exactly as built.
        Map map = new HashMap();
        map.put("id", id);
        map.put("name", name);
        map.put("desc", desc);
        // Concatenating with an empty string turns a null inAdvance into the text "null" instead
        // of a null value.
        map.put("inAdvance", "" + inAdvance);
        map.put("phone", phone);   //联系人电话
        // The logo list goes in as a list, not a joined string. This request is sent through
        // postJson, while the others here use post or get.
        map.put("logoList", logoList);

        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SAVEOFFICE, map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if(e!=null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            // Code 0 tells the view the save request failed. A failed showMsg
                            // check below reports the same code.
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        // The save returns nothing the view needs, so only the check result
                        // matters here: true calls onSetSuccess.
                        if (FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            if (mView!=null){
                                mView.onSetSuccess();
                            }
                        }
                        else {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    /**
     * Compresses one picture into a new file beside the original and uploads it alone. The
     * server's data goes to onUploadImageSuccess, and any failure reports code 1.
     */
    @Override
    public void onUploadImage(String imagePath) {
        //压缩图片 --进行压缩
        String compressAddress = imagePath.substring(0, imagePath.lastIndexOf("/")+1)
                + BaseApplication.mSharedPrefConfigUtil.getString("merchantId","") + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())+"_compressPic" + ".jpg";
        // The path built above keeps imagePath's folder up to and including its last slash. It
        // then names the file merchantId, an underscore, a 17-digit time stamp down to
        // milliseconds, and _compressPic.jpg. For /sdcard/DCIM/a.jpg and merchantId m7 that gives
        // /sdcard/DCIM/m7_<stamp>_compressPic.jpg. With no slash in imagePath, lastIndexOf gives
        // -1, the prefix is empty and the name is relative. A missing merchantId makes the name
        // start with the underscore.
        Log.e("tag","压缩图片路径====="+compressAddress);
        // The path returned by compressImage replaces the one built above, and the returned path
        // is the file that is uploaded.
        compressAddress = BitmapCompressUtils.compressImage(imagePath, compressAddress, 100);

        File file1 = new File(compressAddress);

        // A single multipart POST with the file under the key file1. tag(this) marks the request
        // with this presenter, which is the key OkGo uses to cancel requests by tag.
        OkGo.<FileBean>post(UrlAddress.UPLOAD)
                .params("file1", file1)
                .isMultipart(true)      //强制使用multipart/form-data表单上传
                .tag(this)
                .execute(new JsonCallback<FileBean>() {

                    @Override
                    public void onSuccess(Response response) {
                        // The body is turned into a string and parsed again as a FileBean. The
                        // parsed copy's code and message feed the check below.
                        String  json = response.body().toString();
                        Log.i("json",json+"***");
                        FileBean data = new Gson().fromJson(json, FileBean.class);
                        if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                            if (mView!=null){
                                // The view receives getData of the upload reply. A rejected upload
                                // and a network error both report code 1.
                                mView.onUploadImageSuccess(data.getData());
                            }
                        }
                        else {
                            if (mView!=null){
                                mView.onFail(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<FileBean> response) {
                        if (mView!=null){
                            mView.onFail(1);;
                        }
                    }
                });
    }

    @Override
    public void onGetDictList(String type) {
        // Starts from the map that Netparameter.initParameter builds for this context and puts
        // type on top of it, replacing any type entry the map already holds.
        Map map = Netparameter.initParameter(mContext);
        map.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE , map
                , new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if(e!=null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String json = new Gson().toJson(response.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(response));
                        if (FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                            // The TypeToken asks Gson for a List, which Gson fills as an ArrayList
                            // by default, so the assignment to ArrayList holds.
                            ArrayList<DictListByTypeBean> dictList = new Gson().fromJson(json, new TypeToken<List<DictListByTypeBean>>() {
                            }.getType());
                            if (mView!=null){
                                // The list goes to the view as parsed. A failed check or a
                                // transport error reports code 2 instead.
                                mView.onGetDictListByTypeSuccess(dictList);
                            }
                        }
                        else {
                            if (mView!=null){
                                mView.onFail(2);
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one to five pictures in a single multipart request, with picture n under the key
     * file n. Each picture is compressed under a fixed slot name, from compressPic01.jpg up to
     * compressPic05.jpg. A list of any other size, including an empty one, sends nothing and calls
     * no view method. A null list throws on size().
     */
    @Override
    public void onBathUploadImage(List<String> list) {
        // The five branches share the same reply handling and differ only in how many files they
        // attach, so any change to that handling has to be made in each branch.
        if (list.size()==1){
            // getCompressAddress gets the source path and the slot name. The path it returns is
            // the file attached under that slot's key.
            String compressPath01 = BitmapCompressUtils.getCompressAddress(list.get(0),"compressPic01.jpg");
            File file1 = new File(compressPath01);
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .isMultipart(true)      //强制使用multipart/form-data表单上传
                    .tag(this)
                    .execute(new JsonCallback<FileBean>() {

                        @Override
                        public void onSuccess(Response response) {
                            String  json = response.body().toString();
                            Log.i("json",json+"***");
                            FileBean data = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                                if (mView!=null){
                                    // The one reply's data goes to onUploadImageSuccess, the same
                                    // method onUploadImage uses, so the view gets a single call
                                    // per batch.
                                    mView.onUploadImageSuccess(data.getData());
                                }
                            }
                            else {
                                if (mView!=null){
                                    // A failed batch upload reports code 0, the same code the save
                                    // uses, not the 1 used by onUploadImage.
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    });
        }
        else if(list.size()==2){
            String compressPath01 = BitmapCompressUtils.getCompressAddress(list.get(0),"compressPic01.jpg");
            String compressPath02 = BitmapCompressUtils.getCompressAddress(list.get(1),"compressPic02.jpg");
            File file1 = new File(compressPath01);
            File file2 = new File(compressPath02);
            // The first two pictures go out as file1 and file2 in one request, so the server
            // answers once for both.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .isMultipart(true)      //强制使用multipart/form-data表单上传
                    .tag(this)
                    .execute(new JsonCallback<FileBean>() {

                        @Override
                        public void onSuccess(Response response) {
                            String  json = response.body().toString();
                            Log.i("json",json+"***");
                            FileBean data = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                                if (mView!=null){
                                    mView.onUploadImageSuccess(data.getData());
                                }
                            }
                            else {
                                if (mView!=null){
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null){
                                mView.onFail(0);;
                            }
                        }
                    });
        }
        else if ( list.size()== 3){
            String compressPath01 = BitmapCompressUtils.getCompressAddress(list.get(0),"compressPic01.jpg");
            String compressPath02 = BitmapCompressUtils.getCompressAddress(list.get(1),"compressPic02.jpg");
            String compressPath03 = BitmapCompressUtils.getCompressAddress(list.get(2),"compressPic03.jpg");
            File file1 = new File(compressPath01);
            File file2 = new File(compressPath02);
            File file3 = new File(compressPath03);
            // Three pictures go out as file1 to file3 in one request, with the same reply handling
            // as the smaller batches.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .isMultipart(true)      //强制使用multipart/form-data表单上传
                    .tag(this)
                    .execute(new JsonCallback<FileBean>() {

                        @Override
                        public void onSuccess(Response response) {
                            String  json = response.body().toString();
                            Log.i("json",json+"***");
                            FileBean data = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                                if (mView!=null){
                                    mView.onUploadImageSuccess(data.getData());
                                }
                            }
                            else {
                                if (mView!=null){
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    });
        }
        else if(list.size()==4){
            String compressPath01 = BitmapCompressUtils.getCompressAddress(list.get(0),"compressPic01.jpg");
            String compressPath02 = BitmapCompressUtils.getCompressAddress(list.get(1),"compressPic02.jpg");
            String compressPath03 = BitmapCompressUtils.getCompressAddress(list.get(2),"compressPic03.jpg");
            String compressPath04 = BitmapCompressUtils.getCompressAddress(list.get(3),"compressPic04.jpg");
            File file1 = new File(compressPath01);
            File file2 = new File(compressPath02);
            File file3 = new File(compressPath03);
            File file4 = new File(compressPath04);
            // Four pictures go out as file1 to file4, each compressed under its own slot name
            // first.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .params("file4", file4)
                    .isMultipart(true)      //强制使用multipart/form-data表单上传
                    .tag(this)
                    .execute(new JsonCallback<FileBean>() {

                        @Override
                        public void onSuccess(Response response) {
                            String  json = response.body().toString();
                            Log.i("json",json+"***");
                            FileBean data = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                                if (mView!=null){
                                    mView.onUploadImageSuccess(data.getData());
                                }
                            }
                            else {
                                if (mView!=null){
                                    mView.onFail(0);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    });
        }
        else if (list.size()== 5){
            String compressPath01 = BitmapCompressUtils.getCompressAddress(list.get(0),"compressPic01.jpg");
            String compressPath02 = BitmapCompressUtils.getCompressAddress(list.get(1),"compressPic02.jpg");
            String compressPath03 = BitmapCompressUtils.getCompressAddress(list.get(2),"compressPic03.jpg");
            String compressPath04 = BitmapCompressUtils.getCompressAddress(list.get(3),"compressPic04.jpg");
            String compressPath05 = BitmapCompressUtils.getCompressAddress(list.get(4),"compressPic05.jpg");
            File file1 = new File(compressPath01);
            File file2 = new File(compressPath02);
            File file3 = new File(compressPath03);
            File file4 = new File(compressPath04);
            File file5 = new File(compressPath05);
            // Five pictures, the largest batch handled, go out as file1 to file5. Longer lists
            // reach no branch and send nothing.
            OkGo.<FileBean>post(UrlAddress.UPLOAD)
                    .params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3)
                    .params("file4", file4)
                    .params("file5", file5)
                    .isMultipart(true)      //强制使用multipart/form-data表单上传
                    .tag(this)
                    .execute(new JsonCallback<FileBean>() {

                        @Override
                        public void onSuccess(Response response) {
                            String  json = response.body().toString();
                            Log.i("json",json+"***");
                            FileBean data = new Gson().fromJson(json, FileBean.class);
                            if (FailMsg.showMsg(mContext,data.getCode(),data.getMessage())){
                                if (mView!=null){
                                    mView.onUploadImageSuccess(data.getData());
                                }
                            }
                            else {
                                if (mView!=null){
                                    mView.onFail(0);
                                }
                            }
                        }

                        // A network or parse error on the five-picture request reports code 0,
                        // like every other batch size.
                        @Override
                        public void onError(Response<FileBean> response) {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    });
        }


    }



}
