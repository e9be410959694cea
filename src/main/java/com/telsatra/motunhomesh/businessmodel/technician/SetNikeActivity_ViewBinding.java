/*
 * Binds SetNikeActivity's rightText and nikeEt fields to views found under the given root. Clicks
 * on the view with id sure_btn go to onViewClicked through a DebouncingOnClickListener, which
 * drops rapid repeat clicks. The one-argument constructor uses the activity window's decor view as
 * the root. unbind nulls the fields and detaches the click listener.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class SetNikeActivity_ViewBinding implements Unbinder {
  private SetNikeActivity target;

  private View view7f080285;

  public SetNikeActivity_ViewBinding(SetNikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNikeActivity_ViewBinding(final SetNikeActivity target, View source) {
    this.target = target;

    View view;
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    view7f080285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetNikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.nikeEt = null;

    // The button is kept in view7f080285 so that its listener can be removed here.
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
  }
}
