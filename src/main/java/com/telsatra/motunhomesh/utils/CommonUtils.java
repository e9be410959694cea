package com.telsatra.motunhomesh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.UserBean;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtils {

    /** Builds and shows a loading dialog with the text; the caller dismisses it. */
    public static ZLoadingDialog getDialog(Context context, String text) {
        return new ZLoadingDialog(context).setHintText(text).show();
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A number for display without needless decimals: 75.0 gives "75", 66.666 gives "66.67"; NaN gives "0". */
    public static String doubleToString(double num) {
        if (Double.isNaN(num) || Double.isInfinite(num)) {
            return "0";
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(num);
    }

    /** Puts the text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        MyToast.s("已复制");
    }

    /** Stores what login returns: the token the requests carry and the bound shop ("" when none). */
    public static void setUserData(UserBean userBean) {
        BaseApplication.mSharedPrefConfigUtil.putString("token", userBean.getToken());
        BaseApplication.mSharedPrefConfigUtil.putString("merchantId",
                userBean.getMerchantId() == null ? "" : userBean.getMerchantId());
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    /** Opens the system settings page of this app (permissions, notifications). */
    public static void goToSetInfo(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
