package com.telsatra.motunhomesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An unread-count badge; whoever shows one is told through OnDragListencer when it is dragged
 * away.
 */
public class DragPointView extends TextView {

    public DragPointView(Context context) {
        super(context);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDragListencer {
        void onDragOut();
    }
}
