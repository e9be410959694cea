/*
 * Connects ShopDetailsActivity's header, tab strip and pager fields to their views by id, and
 * later releases them. Each lookup names its field so that a missing or mistyped view can be
 * reported against it. unbind clears the target first, so a second call throws instead of clearing
 * twice.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomesh.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    /**
     * With no explicit root view, the activity window's decor view is searched, which covers the
     * whole content layout.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // Clearing target before the fields means any later unbind finds null and throws "Bindings
        // already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faceImg = null;
        target.shopNameTv = null;
        target.shopTimeTv = null;
        target.tablayout = null;
        target.tranVp = null;
    }
}
