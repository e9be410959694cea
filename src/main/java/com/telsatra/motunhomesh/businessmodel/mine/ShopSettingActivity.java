/*
 * Edits an existing shop's name, description, booking lead time, phone, business hours and up to
 * five album photos, then saves them through ShopSettingPresenter. listImg drives the photo grid
 * and mixes full server image URLs, local file paths from the picker and a trailing "add"
 * placeholder tile. Saving uploads any local files first. onUploadImageSuccess then merges the
 * returned paths with the kept server paths in httpImageList and calls onSaveOffice, and
 * onSetSuccess closes the screen. Business hours are edited in BusinessHoursActivity, which needs
 * the weekday list fetched at start, and the changes come back through an EventBus event.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ShopAlbumAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;
import com.telsatra.motunhomesh.bean.eventbus.SetHoursSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.ShopSettingContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopSettingPresenter;
import com.telsatra.motunhomesh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.PermissionDialog;
import com.telsatra.motunhomesh.utils.AppUtils;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.GlideEngine;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.LastInputEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSettingActivity extends BaseActivity<ShopSettingPresenter> implements ShopSettingContract.shopsettingView {


    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_et)
    LastInputEditText timeEt;
    @BindView(R.id.customer_phone_et)
    EditText customerPhoneEt;
    @BindView(R.id.rv_album)
    RecyclerView rv_album;
    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Passed in by the caller as a Parcelable extra; when absent the form starts empty with only
     * the add tile.
     */
    private ShopDetailsBean shopDetailsBean;
    private ShopAlbumAdapter shopAlbumAdapter;
    private PermissionDialog permissionDialog;
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int REQUEST_CODE_CHOOSE = 1;


    /**
     * Grid data shared with the adapter: server URLs and local paths in order, plus "add" as the
     * last entry while fewer than maxSize photos are shown.
     */
    private List<String> listImg = new ArrayList<>();

    /**
     * Upper limit on album photos; the add tile is hidden once this many are present.
     */
    private int maxSize = 5;
    private ZLoadingDialog dialog;
    private String merchantId;
    /**
     * Weekday dictionary from the presenter; stays null until onGetDictListByTypeSuccess, and the
     * business-hours row does nothing until then.
     */
    private ArrayList<DictListByTypeBean> listByTypeBeanList;
    /**
     * Paths of server images the user kept, with scheme and host removed; rebuilt on every save
     * tap and read again in onUploadImageSuccess.
     */
    private List<String> httpImageList = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text05), true, mContext.getResources().getString(R.string.shop_text25));
        shopDetailsBean = getIntent().getParcelableExtra("shopDetailsBean");

        // Saved by ShopBindActivity after a successful bind; empty string if no bind has been
        // stored.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        setDetailsData();

        // Registration lets onEvent receive business-hours changes made in BusinessHoursActivity.
        EventBus.getDefault().register(this);
        // Fetches the weekday options needed before BusinessHoursActivity can be opened.
        mPresenter.onGetDictList("weekday");


    }


    private void setDetailsData() {
        if (shopDetailsBean != null) {
            nameEt.setText(shopDetailsBean.getName());
            contentEt.setText(shopDetailsBean.getDesc());
            // Start and end times are joined by a hyphen; this text is later passed to
            // BusinessHoursActivity as "times".
            timeTv.setText(shopDetailsBean.getStartTime() + "-" + shopDetailsBean.getEndTime());
            customerPhoneEt.setText(shopDetailsBean.getPhone());
            timeEt.setText(shopDetailsBean.getInAdvance() + "");
            StringBuilder builder = new StringBuilder();
            for (String s : shopDetailsBean.getWeekdayList()) {
                // Every weekday name gets a trailing space, so the list [A, B] becomes "A B " with
                // a space at the end.
                builder.append(s + " ");
            }
            weekTv.setText(builder.toString());

            int length = timeEt.getText().length();//获取文字长度
            timeEt.setSelection(length);//把光标定位末尾

            String logo = shopDetailsBean.getLogo();
            if (CheckUtils.checkStringNoNull(logo)) {
                // The logo field holds comma-separated relative paths. Each one becomes a full URL
                // by prefixing UrlAddress.IMAGE_URL, so the grid can load it and the save step can
                // later recognise it by its http text.
                String[] temp = logo.split(",");
                if (temp.length > 0) {
                    for (int i = 0; i < temp.length; i++) {
                        listImg.add(UrlAddress.IMAGE_URL + temp[i]);
                    }
                }
            }
        }
        // With exactly maxSize photos no add tile is shown; with fewer, for example two, the list
        // becomes the two images followed by "add".
        if (listImg.size() != maxSize) {
            listImg.add("add");
        }


        rv_album.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopAlbumAdapter = new ShopAlbumAdapter(listImg, mContext);
        rv_album.setAdapter(shopAlbumAdapter);

        shopAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_img:
                        // A list at maxSize is either five photos, where deleting one must bring
                        // the add tile back, or four photos plus the tile, where the tile is
                        // already there. Below maxSize the tile is already present, so a plain
                        // removal is enough.
                        if (listImg.size() == maxSize) {
                            boolean isHaveAddImage = false;
                            for (String str : listImg) {
                                if (str.equals("add")) {
                                    isHaveAddImage = true;
                                }
                            }
                            if (!isHaveAddImage) {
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
        shopAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        // Tapping the add tile goes through the permission check before opening
                        // the picker; tapping a photo opens the full-screen viewer.
                        if (listImg.get(position).equals("add")) {
                            getPermission();
                        } else {
                            // The "add" tile is always last, so dropping it leaves position
                            // pointing at the same image in urls.
                            ArrayList<String> urls = new ArrayList<>();
                            for (int i = 0; i < listImg.size(); i++) {
                                if (!listImg.get(i).equals("add")) {
                                    urls.add(listImg.get(i));
                                }
                            }
                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                            // 这里传递的是整个图片的地址，因为最后一个为添加，故不传递
                            intent.putExtra("image_urls", urls);
                            // 这里传递的是点击图片的位置
                            intent.putExtra("image_index", position);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }


    @Override
    protected ShopSettingPresenter onCreatePresenter() {
        return new ShopSettingPresenter(mContext);
    }


    @OnClick({R.id.business_hours_rl, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_hours_rl:
                // Ignored until the weekday list has arrived, because BusinessHoursActivity is
                // given that list as "weekdays".
                if (listByTypeBeanList != null) {
                    //营业时间
                    Intent intent = new Intent(mContext, BusinessHoursActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("weekdays", listByTypeBeanList);
                    bundle.putString("times", timeTv.getText().toString());
                    bundle.putString("weeks", weekTv.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.right_text:
                //修改
                String name = nameEt.getText().toString();
                String content = contentEt.getText().toString();
                String time = timeEt.getText().toString();
                String phone = customerPhoneEt.getText().toString();
                // Fields are checked in the order name, description, lead time, phone. The first
                // one failing CheckUtils.checkStringNoNull shows its own toast and stops the save.
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text95));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(content)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text96));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(time)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text97));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text23));
                    return;
                }

                List<String> listString = new ArrayList<>();
                for (int i = 0; i < listImg.size(); i++) {
                    if (!listImg.get(i).equals("add")) {
                        listString.add(listImg.get(i));
                    }
                }
                // At least one photo, local or from the server, is required.
                if (listString.size() == 0) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text98));
                    return;
                }

                //上传的图片
                List<String> uploadImageList = new ArrayList<>();
                // Cleared first so a repeated save tap does not append the same kept paths twice.
                httpImageList.clear();
                for (String s : listImg) {
                    // Entries without http are local picker paths that still need uploading; the
                    // add tile matches neither branch and is dropped.
                    if (!s.equals("add") && s.indexOf("http") == -1) {
                        uploadImageList.add(s);
                    } else {
                        if (s.indexOf("http") != -1) {
                            // strip scheme and host, keep the path after the host
                            String replace = s;
                            for (int i = 0; i < 3; i++) {
                                replace = replace.substring(replace.indexOf("/") + 1);
                            }
                            httpImageList.add(replace);
                        }

                    }
                }

                // With new files, the save waits for onUploadImageSuccess. Otherwise the kept
                // server paths are saved at once without a progress dialog.
                if (uploadImageList.size() > 0) {
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    mPresenter.onBathUploadImage(uploadImageList);
                } else {
                    mPresenter.onSaveOffice(merchantId, name, content, time, phone, httpImageList);
                }


                break;
        }
    }

    private void getPermission() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // An empty result from AppUtils.judgeHasPermissions opens the picker at once. Otherwise
        // the explanation dialog is shown while the system request runs.
        List<String> noPermissionList = AppUtils.judgeHasPermissions(this, permissions);
        if (noPermissionList.size() == 0) {
            pickImage();
        } else {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("摩豚商户版需要获取相机、存储权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions' request emits one Boolean that is true only when every listed
            // permission was granted; the explanation dialog is closed either way.
            rxPermissions.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (aBoolean) {
                                //授权
                                pickImage();
                            } else {
                                MyToast.s("请打开相机权限");
                            }
                        }
                    });
        }
    }

    void pickImage() {
        // The picker limit counts the add tile as a free slot. With two photos plus the tile,
        // listImg has three entries and 5 + 1 - 3 allows three more, reaching five.
        int sizes = maxSize + 1 - listImg.size();
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(sizes)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }

    private String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // The add tile is taken out before the new paths are appended. It is put back last
            // only while the total stays under maxSize, keeping it at the end where the viewer and
            // picker logic expect it.
            for (int i = 0; i < listImg.size(); i++) {
                if (listImg.get(i).equals("add")) {
                    listImg.remove(i);
                }
            }
            listImg.addAll(paths);
            if (listImg.size() < maxSize) {
                listImg.add("add");
            }

            shopAlbumAdapter.notifyDataSetChanged();


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetHoursSucessEventBus event) {
        // Runs on the main thread because it updates views. The new text is what the next
        // BusinessHoursActivity launch receives as "times" and "weeks".
        if (event != null && event.isSucess() == true) {
            timeTv.setText(event.getStartTime() + "-" + event.getEndTime());
            weekTv.setText(event.getWeekStr());
        }
    }

    @Override
    public void onSetSuccess() {
        // Dismissed when a save went through the upload step, then the screen closes.
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onUploadImageSuccess(List<String> uploadImageList) {
        String name = nameEt.getText().toString();
        String content = contentEt.getText().toString();
        String time = timeEt.getText().toString();
        String phone = customerPhoneEt.getText().toString();
        List<String> allPicture = new ArrayList<>();
        if (httpImageList.size() > 0) {
            allPicture.addAll(httpImageList);
            allPicture.addAll(uploadImageList);
            mPresenter.onSaveOffice(merchantId, name, content, time, phone, allPicture);
        } else {
            mPresenter.onSaveOffice(merchantId, name, content, time, phone, uploadImageList);
        }


    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> listByTypeBeans) {
        listByTypeBeanList = listByTypeBeans;
    }


    @Override
    public void onFail(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
