/*
 * Connects AccountFlowActivity's refresh layout, list and empty-state fields to its layout, and
 * nulls all three on unbind.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomesh.R;

public class AccountFlowActivity_ViewBinding implements Unbinder {
  private AccountFlowActivity target;

  @UiThread
  public AccountFlowActivity_ViewBinding(AccountFlowActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountFlowActivity_ViewBinding(final AccountFlowActivity target, View source) {
    this.target = target;

    // refresh must be a SmartRefreshLayout; a missing id or another type throws here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    // Only the references are dropped; listeners the activity set on refresh remain on that view.
    target.refresh = null;
    target.recyclerview = null;
    target.nodataLv = null;
  }
}
