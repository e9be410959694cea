/*
 * Butter Knife binding that finds the activity's RecyclerView by id, failing if it is absent or of
 * another type, and nulls it again on unbind; a second unbind throws.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class HeiMingDanActivity_ViewBinding implements Unbinder {
  private HeiMingDanActivity target;

  @UiThread
  public HeiMingDanActivity_ViewBinding(HeiMingDanActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeiMingDanActivity_ViewBinding(HeiMingDanActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeiMingDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
