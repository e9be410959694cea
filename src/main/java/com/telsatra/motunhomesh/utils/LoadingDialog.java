package com.telsatra.motunhomesh.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.telsatra.motunhomesh.R;

/**
 * A plain "loading" dialog. Back closes it, so a load that never ends doesn't trap the screen.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    /** A new dialog for this screen; the caller shows and dismisses it. */
    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }
}
