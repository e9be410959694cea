package com.telsatra.motunhomesh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telsatra.motunhomesh.R;

/**
 * Says at the top of the screen why a permission is asked for, while the system request runs;
 * the caller dismisses it when the answer arrives.
 */
public class PermissionDialog extends Dialog {
    private final TextView tipsTv;
    private final TextView contentTv;

    public PermissionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tipsTv = findViewById(R.id.permission_tips_tv);
        contentTv = findViewById(R.id.permission_content_tv);
    }

    public void setPermissionTips(String tips) {
        tipsTv.setText(tips);
    }

    public void setPermissionContent(String content) {
        contentTv.setText(content);
    }
}
