/*
 * Fills AccountSafeActivity's six view fields from its window and sends taps on both code buttons
 * and on sub_tv to onClick, which branches on the view id. The constructor must run after the
 * content view is set. unbind clears the fields and listeners exactly once.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null marks the binding as released.
   */
  private AccountSafeActivity target;

  private View oldCodeTvView;

  private View newCodeTvView;

  private View subTvView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.oldMobileEt = Utils.findRequiredViewAsType(source, R.id.old_mobile_et, "field 'oldMobileEt'", EditText.class);
    target.oldCodeEt = Utils.findRequiredViewAsType(source, R.id.old_code_et, "field 'oldCodeEt'", EditText.class);
    // Both code buttons are needed as fields for the countdown text and as click targets, so
    // castView checks that each is a TextView.
    view = Utils.findRequiredView(source, R.id.old_code_tv, "field 'oldCodeTv' and method 'onClick'");
    target.oldCodeTv = Utils.castView(view, R.id.old_code_tv, "field 'oldCodeTv'", TextView.class);
    oldCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newMobileEt = Utils.findRequiredViewAsType(source, R.id.new_mobile_et, "field 'newMobileEt'", EditText.class);
    target.newCodeEt = Utils.findRequiredViewAsType(source, R.id.new_code_et, "field 'newCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_code_tv, "field 'newCodeTv' and method 'onClick'");
    target.newCodeTv = Utils.castView(view, R.id.new_code_tv, "field 'newCodeTv'", TextView.class);
    newCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sub_tv is a click target only, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.sub_tv, "method 'onClick'");
    subTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second call throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldMobileEt = null;
    target.oldCodeEt = null;
    target.oldCodeTv = null;
    target.newMobileEt = null;
    target.newCodeEt = null;
    target.newCodeTv = null;

    // Removing the listeners drops the views' references to the activity.
    oldCodeTvView.setOnClickListener(null);
    oldCodeTvView = null;
    newCodeTvView.setOnClickListener(null);
    newCodeTvView = null;
    subTvView.setOnClickListener(null);
    subTvView = null;
  }
}
