package com.telsatra.motunhomesh.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsatra.motunhomesh.R;

/**
 * A confirm box over a dimmed screen: the message and two buttons (R.id.cancel_tv, R.id.sure_tv),
 * both reported to the caller's listener. The caller dismisses it.
 */
public class DialogPopwindow extends PopupWindow {

    public DialogPopwindow(Context context, View.OnClickListener listener, String message, String cancelText, String sureText) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        cancelTv.setOnClickListener(listener);
        sureTv.setOnClickListener(listener);
        setFocusable(true);
    }
}
