/*
 * Binds RealNameAvatarActivity's two image views from a root view; with no click listeners, unbind
 * only clears those fields.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class RealNameAvatarActivity_ViewBinding implements Unbinder {
  private RealNameAvatarActivity target;

  public RealNameAvatarActivity_ViewBinding(RealNameAvatarActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAvatarActivity_ViewBinding(RealNameAvatarActivity target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  public void unbind() {
    RealNameAvatarActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;
  }
}
