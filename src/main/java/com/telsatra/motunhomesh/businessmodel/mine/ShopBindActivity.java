/*
 * Lets the user enter a merchant code and bind it. Tapping save validates the trimmed code, shows
 * a progress dialog and asks ShopBindPresenter to bind it. The presenter answers through
 * onSuccess, which stores the returned merchantId in shared preferences and closes the screen. It
 * can also answer through onFail, which only hides the dialog so the user can retry.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.businessmodel.contract.ShopBindContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopBindPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class ShopBindActivity extends BaseActivity<ShopBindPresenter> implements ShopBindContract.shopBindView{

    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Created on each submit and dismissed by either callback; null until the first submit.
     */
    private ZLoadingDialog dialog;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_bind;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text130));
    }

    @Override
    protected ShopBindPresenter onCreatePresenter() {
        return new ShopBindPresenter(mContext);
    }

    @Override
    public void onSuccess(String merchantId) {
        if(dialog != null){
            dialog.dismiss();
        }
        // Stored under the key "merchantId", which ShopSettingActivity reads back for its save
        // request; commit writes it before the activity finishes.
        BaseApplication.mSharedPrefConfigUtil.putString("merchantId",merchantId);
        BaseApplication.mSharedPrefConfigUtil.commit();
        finish();
    }

    @Override
    public void onFail() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @OnClick({R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_tv:  //提交
                String code = et_code.getText().toString().trim();
                // Because trim ran first, a blank or whitespace-only code is stopped here with a
                // toast.
                if(!CheckUtils.checkStringNoNull(code)){
                    MyToast.s("请输入店铺商户号");
                    return;
                }
                dialog = CommonUtils.getDialog(mContext,"正在提交");
                mPresenter.onShopBind(code);
                break;
        }
    }
}
