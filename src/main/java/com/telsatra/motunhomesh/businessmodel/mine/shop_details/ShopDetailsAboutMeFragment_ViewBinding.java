/*
 * Finds the four about-page text views under the given root and stores them in the fragment's
 * fields; each lookup throws when the id is missing or the view is not a TextView. unbind nulls
 * the fields and throws if called a second time. Only the two-argument constructor exists, so the
 * caller must supply the fragment's root view.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

/**
 * Binds the four text views of the about page.
 */
public class ShopDetailsAboutMeFragment_ViewBinding implements Unbinder {
    private ShopDetailsAboutMeFragment target;

    /**
     * source must be the inflated root that holds all four ids.
     */
    public ShopDetailsAboutMeFragment_ViewBinding(ShopDetailsAboutMeFragment target, View source) {
        this.target = target;

        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDetailsAboutMeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind fail at the check above.
        this.target = null;

        target.descTv = null;
        target.timeTv = null;
        target.weekTv = null;
        target.phoneTv = null;
    }
}
