/*
 * Builds the screen for creating a service project, or for editing one passed in the "projectBean"
 * intent extra, and edit mode pre-fills the form from that bean. On start it asks the presenter
 * for the "body_part" dictionary and the category tree, and shows two grids: selectable body parts
 * and a photo album. The album list listImg holds server URLs and local picked paths side by side,
 * plus a literal "add" entry that acts as the add-photo tile. On submit the form is validated and
 * any local images are uploaded first, with submission finishing in onUploadImageSuccess; in edit
 * mode with only server images it submits at once. onSuccess posts an event and closes the screen,
 * while onFail only hides the progress dialog.
 */
package com.telsatra.motunhomesh.businessmodel.center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.AddProjectItemAdapter;
import com.telsatra.motunhomesh.adapter.ShopAlbumAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.DictType;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.bean.eventbus.AddProjectSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.AddProjectContract;
import com.telsatra.motunhomesh.businessmodel.presenter.AddProjectPresenter;
import com.telsatra.motunhomesh.img_browse.ImagePagerActivity;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.DictTypePopwindow;
import com.telsatra.motunhomesh.popupwindow.PermissionDialog;
import com.telsatra.motunhomesh.utils.ActionSheetDialogUtils;
import com.telsatra.motunhomesh.utils.AppUtils;
import com.telsatra.motunhomesh.utils.CheckUtils;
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

/**
 * @Describe ：新增项目
 */
public class AddProjectActivity extends BaseActivity<AddProjectPresenter> implements AddProjectContract.addProjectView {
    /**
     * Shows the chosen category name; the submit check reads this text, so a category must be
     * shown here before saving.
     */
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.project_lv)
    RelativeLayout project_lv;

    @BindView(R.id.project_hint_tv)
    TextView projectHintTv;

    @BindView(R.id.select_time_tv)
    EditText selectTimeTv;

    @BindView(R.id.desc_et)
    EditText descEt;

    @BindView(R.id.default_rlv)
    RecyclerView defaultRlv;

    @BindView(R.id.rv_album)
    RecyclerView rv_album;

    @BindView(R.id.price_et)
    EditText priceEt;

    @BindView(R.id.price_title_tv)
    TextView priceTitleTv;

    @BindView(R.id.name_et)
    EditText nameEt;

    /**
     * Adapter over deflist; item clicks flip the selectFlag on the shared beans in place, so
     * deflist always reflects what is ticked.
     */
    AddProjectItemAdapter addProjectItemAdapter;

    /**
     * Progress dialog, created only when local images must be uploaded; onSuccess and onFail
     * dismiss it only if it was set.
     */
    ZLoadingDialog dialog;

    @BindView(R.id.tool_switch)
    Switch toolSwitch;

    /**
     * Matched in onActivityResult to recognise the result coming back from the image picker.
     */
    int REQUEST_CODE_CHOOSE = 1;

    /**
     * Body-part options shown in the grid; each bean's selectFlag records whether it is ticked,
     * and the values of ticked beans are sent on submit.
     */
    List<DictListByTypeBean> deflist = new ArrayList<>();
    /**
     * Mirrors toolSwitch and is passed as the last argument of every onSubmit call.
     */
    private boolean switFlag = false;
    /**
     * Filled in place by onGetParentChildSuccess; the same list object is handed to the category
     * popup, so it must not be reassigned.
     */
    private List<DictType> dictTypeList = new ArrayList<>();

    @Override
    protected AddProjectPresenter onCreatePresenter() {
        return new AddProjectPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_project;
    }

    @Override
    protected void initViews() {
        // A non-null bean switches the screen into edit mode, which changes the title, pre-fills
        // the form and sends the project id on submit.
        projectBean = getIntent().getParcelableExtra("projectBean");
        if (projectBean != null) {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text17));
            setData();
        } else {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text04));
            // New projects load body parts at once; the edit path loads them at the end of setData
            // instead, after projectBean is set, so the ticks can be matched.
            mPresenter.onGetDictList("body_part", 1);
        }
        // Must run after setData, which fills listImg with server photos; setImageData then
        // appends the "add" tile unless the list is already at maxSize, e.g. 3 photos become 4
        // entries.
        setImageData();

        // Category tree for the project_lv popup; the result arrives in onGetParentChildSuccess.
        mPresenter.onGetParentChild();

        defaultRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        addProjectItemAdapter = new AddProjectItemAdapter(deflist, mContext);
        defaultRlv.setAdapter(addProjectItemAdapter);
        addProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a body part toggles its flag and redraws the whole grid so the new
                // state shows.
                DictListByTypeBean dictListByTypeBean = deflist.get(position);
                if (dictListByTypeBean.isSelectFlag()) {
                    dictListByTypeBean.setSelectFlag(false);
                } else {
                    dictListByTypeBean.setSelectFlag(true);
                }
                addProjectItemAdapter.notifyDataSetChanged();
            }
        });
        toolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switFlag = true;
                } else {
                    switFlag = false;
                }
            }
        });
    }

    /**
     * Copies the bean into the form. The photo field is one comma-separated string of relative
     * paths; each one gets IMAGE_URL prefixed so the album can load it. For example "a.jpg,b.jpg"
     * gives two entries, and a value with no comma gives one.
     */
    private void setData() {
        nameEt.setText(projectBean.getName());
        if (CheckUtils.checkStringNoNull(projectBean.getPhoto())) {
            String photos = projectBean.getPhoto();
            if (CheckUtils.checkStringNoNull(photos)) {
                if (photos.contains(",")) {
                    String[] split = photos.split(",");
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            listImg.add(UrlAddress.IMAGE_URL + split[i]);
                        }
                    }
                } else {
                    listImg.add(UrlAddress.IMAGE_URL + photos);
                }
            }
        }
        projectTv.setText(projectBean.getCategory());
        descEt.setText(projectBean.getDesc());
        // Appending "" turns price and length into text whatever their type.
        priceEt.setText(projectBean.getPrice() + "");
        selectTimeTv.setText(projectBean.getLength() + "");
        toolSwitch.setChecked(projectBean.isShow());
        // Set explicitly as well as through the switch listener, so switFlag matches the bean even
        // if setChecked does not fire the listener.
        switFlag=projectBean.isShow();
        toolSwitch.setChecked(switFlag);
        mPresenter.onGetDictList("body_part", 1);
    }

    private ShopAlbumAdapter shopAlbumAdapter;
    /**
     * Upper limit of photos in the album; with the "add" tile the list holds at most maxSize
     * entries.
     */
    private int maxSize = 5;
    private List<String> listImg = new ArrayList<>();
    private ProjectBean projectBean;

    private void setImageData() {
        if (listImg.size() != maxSize) {
            listImg.add("add");
        }
        rv_album.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopAlbumAdapter = new ShopAlbumAdapter(listImg, mContext);
        rv_album.setAdapter(shopAlbumAdapter);
        shopAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When listImg holds maxSize entries it is either maxSize photos with no tile, or
                // fewer photos plus the tile. For example 5 photos, delete one: 4 photos remain
                // and "add" is appended so more can be picked. With 4 photos and the tile,
                // deleting leaves 3 photos plus the tile.
                if (view.getId() == R.id.delete_img) {
                    if (listImg.size() == maxSize) { //列表已满--没有“+”时删除后补上“+”
                        boolean haveAdd = false;
                        for (String img : listImg) {
                            if (img.equals("add")) {
                                haveAdd = true;
                            }
                        }
                        if (!haveAdd) {
                            listImg.remove(position);
                            listImg.add("add");
                        } else {
                            listImg.remove(position);
                        }
                    } else {//列表未满 -----直接删除
                        listImg.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        shopAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile is always kept last in listImg, so a photo's position in the adapter is
                // also its index in imgList, which has the tile filtered out before the pager
                // opens.
                if (listImg.get(position).equals("add")) {
                    getPermission();
                } else {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < listImg.size(); i++) {
                        if (!listImg.get(i).equals("add")) {
                            imgList.add(listImg.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", imgList);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });

    }

    private PermissionDialog permissionDialog;

    /**
     * judgeHasPermissions returns the permissions still missing; an empty list means the picker
     * can open straight away. Otherwise an explanation dialog is shown while the system request
     * runs, and RxPermissions emits true only when all three permissions are granted.
     */
    private void getPermission() {
        List<String> permissionsList = AppUtils.judgeHasPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA});
        if (permissionsList.size() == 0) {
            pickImage();
        } else {
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取相机、存储权限");
            permissionDialog.setPermissionContent("云帆商户版需要获取相机、存储权限，以便您使用图片或视频上传、拍照或拍摄视频等功能");
            permissionDialog.show();
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).
                    subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The explanation dialog is closed whatever the answer, before the
                            // picker opens or the toast shows.
                            if (permissionDialog != null) {
                                permissionDialog.dismiss();
                            }
                            if (aBoolean) {
                                pickImage();
                            } else {
                                MyToast.s("请打开相机权限");
                            }
                        }
                    });
        }
    }

    void pickImage() {
        // The +1 covers the "add" tile, which is present whenever the picker is opened from it;
        // e.g. 2 photos plus tile make 3 entries, so 5 + 1 - 3 = 3 more may be picked, reaching 5.
        int size = maxSize + 1 - listImg.size();
        Matisse.from(AddProjectActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(size)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getFileProviderName(AddProjectActivity.this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @OnClick({R.id.add_tv, R.id.project_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Fields are checked in form order, and the first empty one shows its own toast
                // and stops the submit.
                String name = nameEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text22));
                    return;
                }
                String projectType = projectTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(projectType)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text13));
                    return;
                }
                String desc = descEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(desc)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text14));

                    return;
                }
                // At least one body part must be ticked.
                int count = 0;
                for (int i = 0; i < deflist.size(); i++) {
                    if (deflist.get(i).isSelectFlag()) {
                        count++;
                    }
                }
                if (count == 0) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text15));

                    return;
                }
                String price = priceEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(price)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text08));
                    return;
                }
                String time = selectTimeTv.getText().toString().trim();
                if (!CheckUtils.checkStringNoNull(time)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text16));
                    return;
                }
                List<String> images = new ArrayList<>();
                for (int i = 0; i < listImg.size(); i++) {
                    if (!listImg.get(i).equals("add")) {
                        images.add(listImg.get(i));
                    }
                }
                // At least one real photo is needed; the "add" tile does not count.
                if (images.size() == 0) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text055));

                    return;
                }
                List<String> up = new ArrayList<>();
                httpImageList.clear();
                for (String imgUrl : listImg) {
                    if (imgUrl.equals("add")) {
                        continue;
                    }
                    if (imgUrl.indexOf("http") == -1) {//本地图片，需要上传
                        up.add(imgUrl);

                    } else {
                        String httpImg = imgUrl;
                        for (int i = 0; i < 3; i++) {
                            int index = httpImg.indexOf("/");
                            if (index != -1) {
                                httpImg = httpImg.substring(index + 1);
                            }
                        }
                        httpImageList.add(httpImg);
                    }
                }
                // With local images, the upload runs first and submission continues in
                // onUploadImageSuccess; otherwise only edit mode submits here.
                if (up.size() > 0) {
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    mPresenter.onBathUploadImage(up);
                } else {
                    if (projectBean != null) {
                        List<String> listDict = new ArrayList<>();
                        for (DictListByTypeBean dictListByTypeBean : deflist) {
                            if (dictListByTypeBean.isSelectFlag()) {
                                listDict.add(dictListByTypeBean.getValue());
                            }
                        }
                        // The bean's category id is kept unless the user picked a new category in
                        // the popup.
                        String typeid = projectBean.getCategoryId();
                        if (choseDict != null) {
                            typeid = choseDict.getId();
                        }

                        // Joins the server paths with commas and adds none after the last, e.g.
                        // "img/a.jpg,img/b.jpg".
                        StringBuffer imgsBuffer = new StringBuffer();
                        if (httpImageList != null && httpImageList.size() > 0) {
                            for (int i = 0; i < httpImageList.size(); i++) {
                                if (i == httpImageList.size() - 1) {
                                    imgsBuffer.append(httpImageList.get(i));
                                } else {
                                    imgsBuffer.append(httpImageList.get(i));
                                    imgsBuffer.append(",");
                                }
                            }
                        }
                        // Merchant id comes from shared preferences and falls back to an empty
                        // string when it is not stored.
                        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                        mPresenter.onSubmit(projectType, typeid, merchantId, desc,
                                projectBean.getId(), time, name, listDict, imgsBuffer.toString(), price, switFlag);

                    }
                }
                break;

            // The popup is built once, lazily, over dictTypeList; because that list is filled in
            // place, data that arrives later still shows. Any exception while building or showing
            // it is swallowed, so the tap simply does nothing.
            case R.id.project_lv:
                try {
                    if (dictTypePopwindow == null) {
                        dictTypePopwindow = new DictTypePopwindow(mContext, dictTypeList);
                        dictTypePopwindow.setOnDictTypeClick(new DictTypePopwindow.OnDictTypeClick() {
                            @Override
                            public void onDictTypeClickListener(DictType.ListBean listBean) {
                                // The chosen child category is kept so its id can be sent on
                                // submit, and its value is shown in projectTv.
                                choseDict = listBean;
                                dictTypePopwindow.dismiss();
                                if (choseDict != null) {
                                    projectTv.setText(choseDict.getValue());
                                }
                            }
                        });
                    }
                    dictTypePopwindow.showAsDropDown(project_lv);
                } catch (Exception e) {
                }


                break;
            default:
                break;
        }
    }

    /**
     * Relative paths of images already on the server, rebuilt from listImg on each submit attempt.
     */
    private List<String> httpImageList = new ArrayList<>();
    /**
     * Stays null until the user picks a category in the popup; new projects cannot be saved
     * without one.
     */
    private DictType.ListBean choseDict;
    private DictTypePopwindow dictTypePopwindow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the tile, appends the picked paths, and re-adds the tile only below maxSize. For
        // example 2 photos plus tile with 3 picked gives 5 photos and no tile.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> uriList = Matisse.obtainPathResult(data);
            //移除“+”占位
            for (int i = 0; i < listImg.size(); i++) {
                if (listImg.get(i).equals("add")) {
                    listImg.remove(i);
                }
            }
            listImg.addAll(uriList);
            if (listImg.size() < maxSize) {
                listImg.add("add");
            }
            shopAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds an action sheet from stringItems; with flag 0 the tapped item is written into
     * projectTv, and the sheet closes after any tap.
     */
    private void showOptionSheet(String[] stringItems, int flag) {
        ActionSheetDialog actionSheetDialog = ActionSheetDialogUtils.getActionSheetDialog(mContext, false,
                stringItems);
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag == 0) {
                    projectTv.setText(stringItems[position]);
                }
                actionSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess() {
        // Dismissed only if an upload created it; a direct edit submit never shows it.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Tells subscribers elsewhere that a project was saved, then closes this screen.
        AddProjectSucessEventBus addProjectSucessEventBus = new AddProjectSucessEventBus();
        addProjectSucessEventBus.setSucess(true);
        EventBus.getDefault().post(addProjectSucessEventBus);
        finish();
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {
        // In edit mode each option is ticked when its label equals one of the bean's part names.
        // Matching is done on labels, while the submit sends the values of ticked items.
        if (projectBean != null) {
            List<String> partNames=projectBean.getPartList();
            for (DictListByTypeBean dictListByTypeBean : list) {
                boolean flag=false;
                for (String partName : partNames) {
                    if (dictListByTypeBean.getLabel().equals(partName)) {
                        flag=true;
                        break;
                    }
                }
                if (flag) {
                    dictListByTypeBean.setSelectFlag(true);
                }else{
                    dictListByTypeBean.setSelectFlag(false);
                }
                deflist.add(dictListByTypeBean);
            }

            addProjectItemAdapter.notifyDataSetChanged();
        } else {
            // In new mode the grid contents are replaced outright by the fetched list.
            deflist.clear();
            deflist.addAll(list);
            addProjectItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> list) {

    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        String name = nameEt.getText().toString();
        String projectType = projectTv.getText().toString();
        String desc = descEt.getText().toString();
        List<String> listDict = new ArrayList<>();
        for (DictListByTypeBean dictListByTypeBean : deflist) {
            if (dictListByTypeBean.isSelectFlag()) {
                listDict.add(dictListByTypeBean.getValue());
            }
        }
        String price = priceEt.getText().toString();
        String time = selectTimeTv.getText().toString().trim();
        StringBuffer imgsBuffer = new StringBuffer();
        // Server paths are rebuilt with the same three-cut trim as the click handler, and each one
        // is followed by a comma so the uploaded paths can come after them.
        if (listImg != null && listImg.size() > 0) {
            httpImageList.clear();
            for (int i = 0; i < listImg.size(); i++) {
                String imgUrl = listImg.get(i);
                if (imgUrl.equals("add")) {
                    continue;
                }
                if (imgUrl.indexOf("http") != -1) {
                    String httpImg = imgUrl;
                    for (int j = 0; j < 3; j++) {
                        int index = httpImg.indexOf("/");
                        if (index != -1) {
                            httpImg = httpImg.substring(index + 1);
                        }
                    }
                    httpImageList.add(httpImg);
                }
            }

            for (int i = 0; i < httpImageList.size(); i++) {
                imgsBuffer.append(httpImageList.get(i));
                imgsBuffer.append(",");
            }

        }
        // Uploaded paths are appended with no comma after the last; e.g. server "img/a.jpg" plus
        // uploaded ["u/b.jpg"] gives "img/a.jpg,u/b.jpg".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    imgsBuffer.append(list.get(i));
                } else {
                    imgsBuffer.append(list.get(i));
                    imgsBuffer.append(",");
                }

            }
        }
        if (projectBean != null) {
            // Edit mode keeps the bean's category unless a new one was picked, and sends the
            // bean's id.
            String typeid = choseDict != null ? choseDict.getId() : projectBean.getCategoryId();
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            mPresenter.onSubmit(projectType, typeid, merchantId, desc, projectBean.getId(),
                    time, name, listDict, imgsBuffer.toString(), price, switFlag);
        } else {
            // New projects need a category picked from the popup; without one a toast is shown and
            // nothing is submitted, with an empty string passed as the project id otherwise.
            if (choseDict == null) {
                MyToast.s(mContext.getResources().getString(R.string.center_text23));
                return;
            }
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            mPresenter.onSubmit(projectType, choseDict.getId(), merchantId, desc, "",
                    time, name, listDict, imgsBuffer.toString(), price, switFlag);

        }
    }

    @Override
    public void onGetParentChildSuccess(List<DictType> list) {
        // A null or empty response keeps the categories already loaded instead of clearing them.
        if (list != null && list.size() > 0) {
            dictTypeList.clear();
            dictTypeList.addAll(list);
        }
    }

    @Override
    public void onFail() {
        // Only the progress dialog is closed; the form and listImg stay as they were, so the user
        // can submit again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
