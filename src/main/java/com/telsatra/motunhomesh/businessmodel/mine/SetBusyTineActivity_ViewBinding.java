/*
 * Connects SetBusyTineActivity's tab strip and view pager fields to its layout, and clears them on
 * unbind.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.view.ModifyTabLayout;
import com.telsatra.motunhomesh.R;

public class SetBusyTineActivity_ViewBinding implements Unbinder {
  private SetBusyTineActivity target;

  @UiThread
  public SetBusyTineActivity_ViewBinding(SetBusyTineActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBusyTineActivity_ViewBinding(final SetBusyTineActivity target, View source) {
    this.target = target;

    // The tab strip must be a ModifyTabLayout; any other view type at this id throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusyTineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
