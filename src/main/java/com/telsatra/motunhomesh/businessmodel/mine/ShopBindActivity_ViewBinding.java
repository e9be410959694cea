/*
 * Wires ShopBindActivity's code input and save button to their layout views and sends save taps to
 * onViewClicked. unbind clears both fields and the button's listener, and a second unbind throws.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class ShopBindActivity_ViewBinding implements Unbinder {
  private ShopBindActivity target;

  /**
   * Kept separately so unbind can remove the listener after the activity's save_tv field has been
   * nulled.
   */
  private View saveTvView;

  public ShopBindActivity_ViewBinding(ShopBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopBindActivity_ViewBinding(final ShopBindActivity target, View source) {
    this.target = target;

    // Throws if et_code is missing from the layout or is not an EditText; this view has no click
    // handler.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClicked'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.save_tv = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
