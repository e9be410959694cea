/*
 * Connects ShopDetailsAllProjectFragment's project list field to the view with id project_rlv
 * inside the fragment's root view, and later releases it. unbind clears its target first, so a
 * second call throws IllegalStateException rather than running twice.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class ShopDetailsAllProjectFragment_ViewBinding implements Unbinder {
    private ShopDetailsAllProjectFragment target;

    public ShopDetailsAllProjectFragment_ViewBinding(ShopDetailsAllProjectFragment target, View source) {
        this.target = target;

        target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopDetailsAllProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectRlv = null;
    }
}
