/*
 * Connects ShopDetailsTechnicianFragment's grid and pull-to-refresh layout to their views inside
 * the fragment's root view, and later releases them. Each lookup names its field so that a missing
 * view can be reported against it. unbind clears its target first, so a second call throws
 * IllegalStateException. Setting both fields to null is what lets the fragment's null check on
 * refresh skip a late answer.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsTechnicianFragment_ViewBinding implements Unbinder {
    private ShopDetailsTechnicianFragment target;

    public ShopDetailsTechnicianFragment_ViewBinding(ShopDetailsTechnicianFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopDetailsTechnicianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refresh = null;
    }
}
