/*
 * Binds MainActivity's layout views into its fields and sends the four tab clicks to
 * onViewClicked. Each required lookup fails with a message naming the field when the id is
 * missing. The four tab views are kept so unbind can detach their listeners. unbind nulls every
 * bound field and may run only once; a second call throws.
 */
package com.telsatra.motunhomesh.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View tab01View;
    private View tab02View;
    private View tab03View;
    private View tab05View;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description string is the text used in the error thrown when the view is absent or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
        target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
        // Kept only so unbind can remove this tab's click listener.
        tab01View = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
        // onViewClicked, the same method for all four tabs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
        target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
        tab02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
        target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
        tab03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tab05_lv, "field 'tab05Lv' and method 'onViewClicked'");
        target.tab05Lv = Utils.castView(view, R.id.tab05_lv, "field 'tab05Lv'", RadioButton.class);
        tab05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // These three views are bound as fields only, with no click handling.
        target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.orderMessageNum = Utils.findRequiredViewAsType(source, R.id.order_message_num, "field 'orderMessageNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call throw.
        this.target = null;

        target.tab01Lv = null;
        target.tab02Lv = null;
        target.tab03Lv = null;
        target.tab05Lv = null;
        target.idContent = null;
        target.rootLv = null;
        target.orderMessageNum = null;

        // Removing the listeners breaks each tab view's reference back to the activity through the
        // anonymous listener.
        tab01View.setOnClickListener(null);
        tab01View = null;
        tab02View.setOnClickListener(null);
        tab02View = null;
        tab03View.setOnClickListener(null);
        tab03View = null;
        tab05View.setOnClickListener(null);
        tab05View = null;
    }
}
