/*
 * Handles the settings screen's four entries. Each click goes through onViewClicked: the two
 * agreement rows open ServiceAgreementActivity with a title and a URL, the about row toasts the
 * version name, and the close-account row shows a confirmation popup. The popup's listener
 * dismisses it and, only for the confirm button, calls cancelAccount, whose success clears stored
 * preferences and opens LoginActivity.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.BuildConfig;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomesh.net.Netparameter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.net.util.BaseResponse;
import com.telsatra.motunhomesh.net.util.BaseSubscriber;
import com.telsatra.motunhomesh.net.util.ExceptionHandle;
import com.telsatra.motunhomesh.net.util.FailMsg;
import com.telsatra.motunhomesh.net.util.RetrofitClient;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.MyToast;

/**
 * 设置: the two agreements, the app's version, and closing the account.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Root layout that the confirmation popup is centred on.
     */
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.tv_user_xieyi)
    TextView tv_user_xieyi;
    @BindView(R.id.tv_yinsi_xieyi)
    TextView tv_yinsi_xieyi;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_zhuxiao)
    TextView tv_zhuxiao;
    /**
     * Created anew on each close-account tap; the listener dismisses whichever popup was shown
     * last.
     */
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "设置");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @OnClick({R.id.tv_user_xieyi, R.id.tv_yinsi_xieyi, R.id.tv_about, R.id.tv_zhuxiao})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_user_xieyi://用户协议
                // ServiceAgreementActivity reads these two extras for its title bar and the page
                // it loads.
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
            case R.id.tv_yinsi_xieyi://隐私保护政策
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", "隐私保护政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent);
                break;
            case R.id.tv_about://关于我们
                // The version name is compiled into BuildConfig, so it is the name of the running
                // build.
                MyToast.s("当前版本：" + BuildConfig.VERSION_NAME);
                break;
            case R.id.tv_zhuxiao://注销账号
                // The popup reports its button clicks to the shared onClickListener below.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, "确定注销账号吗？",
                        getString(R.string.cancel), getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any button closes the popup; only the one with id sure_tv goes on to close the
            // account.
            dialogPopwindow.dismiss();
            if (view.getId() == R.id.sure_tv) {
                cancelAccount();
            }
        }
    };

    /** The server closes the account; then the app logs out as the Shop tab's logout does. */
    private void cancelAccount() {
        // Posts only the default request parameters built by Netparameter to the close-account
        // address.
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post(UrlAddress.CANCELACCOUNT, Netparameter.initParameter(mContext), new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onNext(BaseResponse t) {
                        // The logout below runs only when FailMsg.showMsg returns true for this
                        // code and message; otherwise nothing stored is touched.
                        if (FailMsg.showMsg(mContext, t.getCode(), t.getMessage())) {
                            // Clears the stored preferences, then puts XIEYIFLAG back as true, and
                            // commits both changes together.
                            BaseApplication.mSharedPrefConfigUtil.clear();
                            BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                            BaseApplication.mSharedPrefConfigUtil.commit();
                            startActivity(new Intent(mContext, LoginActivity.class));
                            BaseApplication.removeActivity();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Errors are only printed; the stored session is kept and the screen stays
                        // as it is.
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
