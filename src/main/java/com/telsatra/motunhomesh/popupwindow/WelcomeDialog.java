package com.telsatra.motunhomesh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.telsatra.motunhomesh.R;

/**
 * The first-launch agreement. Accepting closes it and tells the listener.
 */
public class WelcomeDialog extends Dialog {
    private OnClick onClick;

    public WelcomeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        findViewById(R.id.welcome_agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Read at click time: the caller sets it after showing the dialog.
                if (onClick != null) {
                    onClick.onClickListener();
                }
            }
        });
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClickListener();
    }
}
