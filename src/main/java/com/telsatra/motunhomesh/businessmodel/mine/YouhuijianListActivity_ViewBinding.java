/*
 * Connects YouhuijianListActivity's recycler view field to its layout and nulls it on unbind.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

/**
 * Binds the coupon list.
 */
public class YouhuijianListActivity_ViewBinding implements Unbinder {
  private YouhuijianListActivity target;

  @UiThread
  public YouhuijianListActivity_ViewBinding(YouhuijianListActivity target) {
    // Looks the view up in the window's decor view, which needs the content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouhuijianListActivity_ViewBinding(YouhuijianListActivity target, View source) {
    this.target = target;

    // Throws when recyclerview is missing from the layout or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuijianListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter and items the activity set stay on the view; only the field is cleared.
    target.recyclerview = null;
  }
}
