/*
 * Connects ShopDetailsHomeFragment's select-all label and its two lists to their views, and routes
 * clicks on the label to onViewClicked. The clicked view is also kept in view7f080235 so that
 * unbind can remove the listener and drop the reference. Each lookup names its field for the
 * failure message when a view is missing.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class ShopDetailsHomeFragment_ViewBinding implements Unbinder {
    private ShopDetailsHomeFragment target;

    private View view7f080235;

    public ShopDetailsHomeFragment_ViewBinding(final ShopDetailsHomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
        target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
        view7f080235 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.technicianRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'technicianRlv'", RecyclerView.class);
        target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopDetailsHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectAllTv = null;
        target.technicianRlv = null;
        target.projectRlv = null;

        // Removing the listener drops the anonymous listener's hold on the fragment, which it
        // captured as the final target.
        view7f080235.setOnClickListener(null);
        view7f080235 = null;
    }
}
