/*
 * Splash screen that decides where the user goes next. On a launch where the "XIEYIFLAG"
 * preference is unset, it shows a dialog that cannot be cancelled. Confirming that dialog stores
 * the flag, runs the application's third-party setup and moves on. On every other launch it waits
 * 1.5 seconds before moving on. gotoLogin opens MainActivity when "LOGINFLAG" is true and
 * LoginActivity otherwise.
 */
package com.telsatra.motunhomesh.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomesh.popupwindow.WelcomeDialog;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    /** Runs the delayed move on; what it still holds is dropped when the screen is destroyed. */
    private final Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // The default of false means a fresh install, with no stored preference, always gets the
        // dialog.
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            WelcomeDialog dialog = new WelcomeDialog(mContext);
            dialog.setCancelable(false);
            dialog.onStartDiglog();
            dialog.setOnClick(new WelcomeDialog.OnClick() {
                @Override
                public void onClickListener() {
                    // The flag is committed before the third-party setup and navigation, so later
                    // launches skip the dialog.
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    BaseApplication.getInstance().initThirdConfig();
                    gotoLogin();
                }
            });

        } else {
            // 延迟指定时间
            handler.postDelayed(new Runnable() {
                public void run() {
                    gotoLogin();
                }
            }, 1500);
        }

    }

    /**
     * Both branches finish this screen, so Back from the next screen does not return here.
     */
    private void gotoLogin() {
        boolean isLogin = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        if (isLogin) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter; this screen does its work directly in loadData.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
