/*
 * Connects SetBusyTimeFragment's grid field to the fragment's inflated view and clears it on
 * unbind.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class SetBusyTimeFragment_ViewBinding implements Unbinder {
  private SetBusyTimeFragment target;

  /**
   * Fragments get only this constructor, since the source is the fragment's own inflated view
   * rather than a window.
   */
  @UiThread
  public SetBusyTimeFragment_ViewBinding(final SetBusyTimeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusyTimeFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
