/*
 * Binds ChangeOrderTechnicianActivity's RecyclerView under a root view, using the window's decor
 * view when only the activity is given, and clears it again on unbind. unbind is @CallSuper for
 * subclasses and throws once the target is already cleared.
 */
package com.telsatra.motunhomesh.businessmodel.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

/**
 * Looks up the technician list and throws if the layout lacks it.
 */
public class ChangeOrderTechnicianActivity_ViewBinding implements Unbinder {
  private ChangeOrderTechnicianActivity target;

  @UiThread
  public ChangeOrderTechnicianActivity_ViewBinding(ChangeOrderTechnicianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderTechnicianActivity_ViewBinding(ChangeOrderTechnicianActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw at the check above.
    this.target = null;

    // The field is nulled so the activity no longer holds the view.
    target.recyclerview = null;
  }
}
