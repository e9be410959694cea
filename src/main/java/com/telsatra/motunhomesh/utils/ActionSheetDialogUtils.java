package com.telsatra.motunhomesh.utils;

import android.content.Context;

import com.flyco.dialog.widget.ActionSheetDialog;

public class ActionSheetDialogUtils {

    /** Builds and shows a sheet listing the items; titleShow says whether its title line shows. */
    public static ActionSheetDialog getActionSheetDialog(Context context, boolean titleShow, String[] items) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.isTitleShow(titleShow).show();
        return dialog;
    }
}
