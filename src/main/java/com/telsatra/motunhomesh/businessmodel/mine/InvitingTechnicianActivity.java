/*
 * Shows the merchant's invitation code as text and as a QR image, and lets the user copy it or
 * save the image to the gallery. initViews requests the code using merchantId from shared
 * preferences, and onSuccess writes it to codeTv and renders the QR from it. Copy and save both
 * read codeTv's text, so they act on whatever onSuccess last set. Saving first checks the storage
 * permissions, explains them in a dialog while the system request runs, and saves only when they
 * are granted.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.Manifest;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.contract.InvitingTechnicianContract;
import com.telsatra.motunhomesh.businessmodel.presenter.InvitingTechnicianPresenter;
import com.telsatra.motunhomesh.popupwindow.PermissionDialog;
import com.telsatra.motunhomesh.utils.AppUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.utils.SaveImage;
import com.telsatra.motunhomesh.utils.zxing.CodeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

public class InvitingTechnicianActivity extends BaseActivity<InvitingTechnicianPresenter> implements InvitingTechnicianContract.invitingTechnicianView {
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.iv_scanner)
    ImageView ivScanner;
    @BindView(R.id.save_album_tv)
    TextView saveAlbumTv;
    /**
     * Kept in a field so the permission callback can dismiss the same dialog it showed.
     */
    private PermissionDialog permissionDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inviting_technician;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text50));
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetData(merchantId);

        copyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFail() {

    }

    @Override
    protected InvitingTechnicianPresenter onCreatePresenter() {
        return new InvitingTechnicianPresenter(mContext);
    }

    @Override
    public void onSuccess(String code) {
        codeTv.setText(code);
        // CodeUtils.getRQcode turns the code string into a bitmap; the same call is repeated when
        // saving.
        ivScanner.setImageBitmap(CodeUtils.getRQcode(code));
    }

    @OnClick({R.id.copy_tv, R.id.save_album_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:
                CommonUtils.copy(mContext,codeTv.getText().toString());
                break;
            case R.id.save_album_tv:
                requestPermission();
                break;
        }
    }


    private void requestPermission() {
        // judgeHasPermissions returns the permissions still missing, so an empty list means both
        // storage permissions are already held.
        List<String> permissionsList = AppUtils.judgeHasPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
        if (permissionsList.size() == 0) {
            // storage permissions already granted
            saveImageCode();
        } else {
            // The explanation dialog is shown alongside the system prompt and stays up until the
            // result comes back.
            permissionDialog = new PermissionDialog(this);
            permissionDialog.setPermissionTips("申请获取存储权限");
            permissionDialog.setPermissionContent("摩豚商户版需要获取存储权限，以便您进行图片或视频保存等功能");
            permissionDialog.show();
            // RxPermissions, asked for several permissions, emits one Boolean that is true only
            // when all of them are granted.
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    if (aBoolean) {
                        saveImageCode();
                    } else {
                        MyToast.s("请打开存储权限");
                    }
                }
            });
        }
    }

    private void saveImageCode(){
        // The QR is generated again from the displayed text instead of being read back from the
        // ImageView, and it is saved under a fixed file name.
        boolean isSuccess = SaveImage.saveImageToGallery(mContext, CodeUtils.getRQcode(codeTv.getText().toString()), "ymdj_sh_yqjs_code.png");
        if (isSuccess){
            MyToast.s("保存成功");
        }else{
            MyToast.s("保存失败");
        }
    }
}
