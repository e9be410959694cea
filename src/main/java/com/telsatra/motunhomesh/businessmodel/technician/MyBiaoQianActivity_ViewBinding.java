/*
 * Binds MyBiaoQianActivity's grid and submit button from a root view and routes debounced clicks
 * on the button to onViewClicked. unbind clears those references and the listener, and it may run
 * only once per binding.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class MyBiaoQianActivity_ViewBinding implements Unbinder {
  private MyBiaoQianActivity target;

  private View subBtnView;

  public MyBiaoQianActivity_ViewBinding(MyBiaoQianActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyBiaoQianActivity_ViewBinding(final MyBiaoQianActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    // The button is kept here so unbind can still remove its listener after the target's field has
    // been nulled.
    subBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBiaoQianActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.subBtn = null;

    subBtnView.setOnClickListener(null);
    subBtnView = null;
  }
}
