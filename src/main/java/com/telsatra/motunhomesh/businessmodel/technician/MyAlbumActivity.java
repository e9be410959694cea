/*
 * Lets a user edit an album of up to three images in a four-column grid, where the placeholder
 * string "add" is a trailing tile that opens the image picker. Existing images arrive in the
 * intent as relative paths and are shown with UrlAddress.IMAGE_URL prepended, while picked images
 * are added as local file paths. On submit, local paths are uploaded through the presenter first,
 * and onUploadImageSuccess then submits the kept server paths followed by the uploaded ones. With
 * nothing new to upload, the kept paths are submitted directly. onSubmitSuccess posts an
 * UpdateInfoSuccessEventBus tagged "album" and closes the screen; while albumStatus is 0, adding
 * and deleting are refused.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.MyAlbumImageAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.MyAlbumContract;
import com.telsatra.motunhomesh.businessmodel.presenter.MyAlbumPresenter;
import com.telsatra.motunhomesh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.PermissionDialog;
import com.telsatra.motunhomesh.utils.AppUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.GlideEngine;
import com.telsatra.motunhomesh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAlbumActivity extends BaseActivity<MyAlbumPresenter> implements MyAlbumContract.myAlbumView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Grid data shared with the adapter: full image URLs, local file paths and at most one "add"
     * placeholder, which every path here keeps last so grid positions match preview indexes.
     */
    List<String> listImg = new ArrayList<>();
    MyAlbumImageAdapter albumImageAdapter;
    int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.sub_btn)
    Button subBtn;
    /**
     * Cap on album images; the "add" tile is shown only while fewer than this many images are in
     * listImg.
     */
    int maxSize = 3;
    private PermissionDialog permissionDialog;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Relative paths of already uploaded images, rebuilt on each submit and read again in
     * onUploadImageSuccess, so the upload callback depends on the state onViewClicked left behind.
     */
    List<String> httpImageList = new ArrayList<>();
    /**
     * Review status from the intent, defaulting to 1; 0 means pending review and blocks adding and
     * deleting, while previewing still works.
     */
    private int albumStatus;
    String uid;

    /**
     * Created only when an upload starts, so a submit with no new images shows no progress dialog;
     * both callbacks dismiss it when it exists.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "相册");

        list = getIntent().getStringArrayListExtra("albumList");
        uid = getIntent().getStringExtra("uid");
        albumStatus = getIntent().getIntExtra("albumStatus", 1);//相册审核状态

        // With exactly maxSize images the grid is full and gets no "add" tile; otherwise,
        // including when the extra is missing, the tile is appended after the existing images,
        // e.g. two paths give three items with "add" last.
        if (null != list && list.size() == maxSize) {
            for (String item : list) {
                listImg.add(UrlAddress.IMAGE_URL + item);
            }
        } else {
            if (null != list) {
                for (String item : list) {
                    listImg.add(UrlAddress.IMAGE_URL + item);
                }
            }
            listImg.add("add");
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumImageAdapter = new MyAlbumImageAdapter(listImg, mContext);
        recyclerView.setAdapter(albumImageAdapter);

        albumImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_img:

                        if (albumStatus == 0) {//相册审核状态 0待审核
                            MyToast.s("正在审核中");
                            return;
                        }

                        // A list of three entries is either three images or two images plus "add";
                        // deleting from a full grid must bring the "add" tile back, while with the
                        // tile already present a plain removal is enough.
                        if (listImg.size() == maxSize) {

                            boolean isHaveAddImage = false;
                            for (String str : listImg) {
                                if (str.equals("add")) {
                                    isHaveAddImage = true;
                                }
                            }
                            if (isHaveAddImage == false) {
                                listImg.remove(position);
                                listImg.add("add");
                            } else {
                                listImg.remove(position);
                            }

                        } else {
                            listImg.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        albumImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The "add" tile starts the permission check and picker unless the album is
                // pending review; any other tile opens the image pager.
                if (listImg.get(position).equals("add")) {

                    if (albumStatus == 0) {//相册审核状态 0待审核
                        MyToast.s("正在审核中");
                        return;
                    }

                    getPermission();

                } else {
                    //预览图片
                    ArrayList<String> urls = new ArrayList<String>();
                    // The preview list skips the placeholder; because "add" is always last, the
                    // tapped position is also the right index into urls.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (listImg.get(i).equals("add")) {

                        } else {
                            urls.add(listImg.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });
    }

    private void getPermission() {
        // If judgeHasPermissions returns an empty list the picker opens at once; otherwise an
        // explanation dialog stays up while RxPermissions asks the system.
        if (AppUtils.judgeHasPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }).size() == 0) {
            pickImage();
        } else {
            permissionDialog = new PermissionDialog(MyAlbumActivity.this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚商户版需要获取相机、存储权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            new RxPermissions(this)
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }

                            // RxPermissions emits true here only when all three permissions were
                            // granted; the explanation dialog is dismissed in either case.
                            if (granted) {
                                // 用户已经同意该权限
                                pickImage();
                            } else {
                                MyToast.s("请打开相机权限");
                            }
                        }
                    });
        }
    }


    @Override
    protected MyAlbumPresenter onCreatePresenter() {
        return new MyAlbumPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.sub_btn})
    public void onViewClicked() {
        List<String> addList = new ArrayList<>();
        httpImageList.clear();
        for (String item : listImg) {
            // Server images are recognised by containing "http" and reduced to a path, local file
            // paths go to addList for upload, and the placeholder is dropped.
            if (item.equals("add") || item.indexOf("http") != -1) {

                if (item.indexOf("http") != -1) {
                    // 去掉协议和主机部分，只保留相对路径
                    for (int i = 0; i < 3; i++) {
                        item = item.substring(item.indexOf("/") + 1);
                    }
                    httpImageList.add("/" + item);
                }
            } else {
                addList.add(item);
            }
        }
        // New local images are uploaded first and onUploadImageSuccess submits them together with
        // httpImageList; with none, the kept paths are submitted at once, which is an empty list
        // when every image was deleted.
        if (addList.size() > 0) {
            //上传图片
            dialog = CommonUtils.getDialog(mContext, "正在提交");
            mPresenter.onUploadImage(addList);
        } else {
            mPresenter.onSubmit(uid, httpImageList);
        }

    }

    void pickImage() {
        // listImg still holds the "add" tile here, so adding 1 makes up for it: two images plus
        // "add" give 3 + 1 - 3 = 1 more pick, and "add" alone gives three.
        int imageSize = maxSize + 1 - listImg.size();
        Matisse.from(MyAlbumActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(imageSize)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(MyAlbumActivity.this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Authority Matisse uses for camera capture; it has to match a FileProvider declared for this
     * package.
     */
    private String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> imagePathList = Matisse.obtainPathResult(data);

            // The placeholder is taken out before the picks are appended so it can be put back at
            // the end.
            for (int i = 0; i < listImg.size(); i++) {
                if (listImg.get(i).equals("add")) {
                    listImg.remove(i);
                }
            }

            listImg.addAll(imagePathList);

            // The tile returns only while the grid is below maxSize, e.g. one image plus one pick
            // gives two images and a trailing "add".
            if (listImg.size() < maxSize) {
                listImg.add("add");
            }
            albumImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> imageList) {
        //上传图片成功
        List<String> mediaList = new ArrayList<>();
        // Kept server paths are placed before the newly uploaded ones in the submitted list.
        if (httpImageList.size() > 0) {
            for (String item : httpImageList) {
                mediaList.add(item);
            }
            mediaList.addAll(imageList);
            mPresenter.onSubmit(uid, mediaList);
        } else {
            mPresenter.onSubmit(uid, imageList);
        }

    }

    @Override
    public void onSubmitSuccess() {

        if (dialog != null) {
            dialog.dismiss();
        }

        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        updateInfoSuccessEventBus.setTag("album");
        // The "album" tag lets subscribers tell this update apart from others posting the same
        // event type; the screen closes right after posting.
        EventBus.getDefault().post(updateInfoSuccessEventBus);
        finish();
    }

    @Override
    public void onFail(int errorCode) {

        // Only the progress dialog is closed on failure; the grid and paths stay as they were, so
        // the user can submit again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
