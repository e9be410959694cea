/*
 * Shows the shop's share link. initViews asks the presenter for it with the merchant id kept in
 * shared preferences, and the presenter answers through onGetAddressSuccess, which fills linkTv
 * with the text and ivScanner with an image built from that same text; onFail leaves both views as
 * they were.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.contract.QRCodeContract;
import com.telsatra.motunhomesh.businessmodel.presenter.QRCodePresenter;
import com.telsatra.motunhomesh.utils.zxing.CodeUtils;

/**
 * 分享店铺: the shop's share link from the presenter, as text and as a QR image.
 */
public class QRCodeActivity extends BaseActivity<QRCodePresenter> implements QRCodeContract.mainView {
    @BindView(R.id.link_tv)
    TextView linkTv;
    @BindView(R.id.iv_scanner)
    ImageView ivScanner;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "分享店铺");
        // An empty string is sent when no merchant id has been stored.
        mPresenter.onGetChannel(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected QRCodePresenter onCreatePresenter() {
        return new QRCodePresenter(mContext);
    }

    /**
     * Each answer overwrites both the text and the image, so a later answer replaces an earlier
     * one.
     */
    @Override
    public void onGetAddressSuccess(String msg) {
        linkTv.setText(msg);
        ivScanner.setImageBitmap(CodeUtils.getRQcode(msg));
    }

    @Override
    public void onFail(int code) {

    }
}
