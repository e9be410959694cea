/*
 * Lets the user pick one image and upload it as a 健康认证 certificate. The screen starts from the
 * "zizhiPath" and "uid" extras; a non-empty path means an image already exists, which is shown,
 * and the screen is in re-upload mode. Picking runs a storage and camera permission check, then
 * Matisse, and stores the chosen local path in updateList. In re-upload mode the upload starts as
 * soon as a pick returns; otherwise upload_tv starts it. The presenter uploads the file,
 * onFileSuccess submits the returned name with uid, and onJiangKangSuccess broadcasts an
 * UpdateInfoSuccessEventBus and closes the screen.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.ZizhiRenzhengContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ZizhiRenzhengPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.PermissionDialog;
import com.telsatra.motunhomesh.utils.AppUtils;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.GlideEngine;
import com.telsatra.motunhomesh.utils.ImageManager;
import com.telsatra.motunhomesh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JianKangRenzhengActivity extends BaseActivity<ZizhiRenzhengPresenter> implements ZizhiRenzhengContract.zizhirenzhengView{

    @BindView(R.id.upload_img)
    ImageView uploadImg;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.upload_tv)
    TextView upladaTv;
    /**
     * Server-relative path of the existing image. It is shown with UrlAddress.IMAGE_URL prefixed,
     * and whether checkStringNoNull accepts it decides the mode of the whole screen.
     */
    private String zizhiPath;
    private String uid;
    int REQUEST_CODE_CHOOSE=1;
    /**
     * Local paths returned by Matisse. Stays null until a pick succeeds; only the first entry is
     * used, as at most one image is selectable.
     */
    List<String> updateList;
    /**
     * Loading dialog shown during the two-step upload; onJiangKangSuccess or onFail dismisses it.
     */
    ZLoadingDialog dialog;
    /**
     * Explanation dialog shown while the system permission request is open; it is dismissed when
     * the result arrives, whether granted or not.
     */
    private PermissionDialog permissionDialog;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_renzheng;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "健康认证");
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        uid = getIntent().getStringExtra("uid");
        if(CheckUtils.checkStringNoNull(zizhiPath)){
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+zizhiPath, image);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            upladaTv.setText("重新上传");

        }else {
            uploadImg.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            upladaTv.setText("上传");
        }
    }

    @Override
    protected ZizhiRenzhengPresenter onCreatePresenter() {
        return new ZizhiRenzhengPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.upload_img, R.id.upload_tv,R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_img:
                getPermission();
                break;
            // In re-upload mode this button starts a new pick, and the upload follows from
            // onActivityResult. Otherwise it uploads the image already picked, and does nothing if
            // updateList is still null.
            case R.id.upload_tv:
                if(CheckUtils.checkStringNoNull(zizhiPath)){
                    getPermission();
                }else {
                    if(updateList!=null){
                        // The dialog is assigned before the upload starts so that the presenter
                        // callbacks can dismiss it.
                        dialog = CommonUtils.getDialog(mContext,"正在上传");
                        mPresenter.onUploadImage(new File(updateList.get(0)));
                    }

                }
                break;
            case R.id.image:
                break;
        }
    }

    /**
     * judgeHasPermissions returns the permissions not yet granted, so an empty list means the
     * picker can open at once.
     */
    private void getPermission(){
        //检查权限是否已经被授权
        List<String> permissionList = AppUtils.judgeHasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA});
        if (permissionList.size() == 0) {
            //已全部授权
            pickImage();

        } else {
            //未授权，申请授权
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚商户版需要获取相机、存储权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            // With several permissions, RxPermissions emits a single Boolean that is true only
            // when all three are granted.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if(permissionDialog!=null){
                                permissionDialog.dismiss();
                            }
                            if (granted) {//同意授权
                                pickImage();
                            } else {//拒绝授权
                                // A denial only shows a toast; the user has to tap again to retry.
                                MyToast.s("请打开相机权限");
                            }
                        }
                    });
        }
    }

    /**
     * 选择图片
     */
    void pickImage() {
        // Camera capture is on, so the CaptureStrategy authority must match the FileProvider;
        // getFileProviderName derives it from the package name, for example package p gives
        // "p.fileprovider".
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)//有序选择图片,在界面中开启序号
                .maxSelectable(1)//设置最大选择图片数目
                .capture(true)//使用相机，和 captureStrategy 一起使用
                .captureStrategy(new CaptureStrategy(false,getFileProviderName(this)))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)// 缩放系数
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }

    private String getFileProviderName(Context context){
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves updateList and the views unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            updateList =Matisse.obtainPathResult(data); //获取到了图片的路径
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // The preview loads from the local path. initViews instead prefixes IMAGE_URL to the
            // server path.
            ImageManager.getInstance().loadImage(mContext, updateList.get(0), image);
            //已有认证图片时为修改，直接上传
            if(CheckUtils.checkStringNoNull(zizhiPath)){
                dialog = CommonUtils.getDialog(mContext,"正在上传");
                mPresenter.onUploadImage(new File(updateList.get(0)));
            }
        }
    }

    /**
     * First network step done: the presenter reports the uploaded file names. The first name is
     * submitted with uid, and the dialog stays open until onJiangKangSuccess or onFail.
     */
    @Override
    public void onFileSuccess(List<String> list) {
        Log.e("zizhiimage",list.get(0));
        mPresenter.onJiangKangSubmit(list.get(0),uid);
    }

    @Override
    public void onJishiSuccess() {

    }

    /**
     * Posts the event with success set to true so that subscribers can refresh, then finish closes
     * this screen.
     */
    @Override
    public void onJiangKangSuccess() {
        if(dialog!=null){
            dialog.dismiss();
        }
        MyToast.s("上传成功");
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        EventBus.getDefault().post(updateInfoSuccessEventBus);
        finish();
    }

    /**
     * Only closes the dialog. updateList and the preview remain, so in first-upload mode upload_tv
     * can retry the same file.
     */
    @Override
    public void onFail() {
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
