/*
 * Connects ServiceTimeFragment's recyclerview field to the view with id recyclerview inside the
 * given layout, and sets the field back to null in unbind.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class ServiceTimeFragment_ViewBinding implements Unbinder {
  private ServiceTimeFragment target;

  public ServiceTimeFragment_ViewBinding(ServiceTimeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceTimeFragment target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
