package com.telsatra.motunhomesh.net.util;

import android.content.Context;

import com.telsatra.motunhomesh.utils.MyToast;

/**
 * True on the success code; otherwise shows the server's message and returns false.
 */
public class FailMsg {
    public static final int SUCCESS = 200;

    public static boolean showMsg(Context context, int code, String message) {
        if (code == SUCCESS) {
            return true;
        }
        MyToast.s(message);
        return false;
    }
}
