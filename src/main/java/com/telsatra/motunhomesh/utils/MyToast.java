package com.telsatra.motunhomesh.utils;

import android.widget.Toast;

import com.telsatra.motunhomesh.base.BaseApplication;

/**
 * A short toast on the application's context.
 */
public class MyToast {
    public static void s(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
