/*
 * Wires SetAlipayAccountActivity's four input fields and its code button to views found under a
 * root view, using the window's decor view when only the activity is given. Taps on code_tv and
 * sub_tv are routed to the activity's onClick. unbind clears those fields and listeners. It is
 * @CallSuper, so a subclass binding must call it, and a second call throws because target is
 * already null.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class SetAlipayAccountActivity_ViewBinding implements Unbinder {
  private SetAlipayAccountActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View codeTvView;

  private View subTvView;

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(SetAlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(final SetAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type, so the layout must
    // contain all of these views.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // code_tv is both a bound field and a click target; sub_tv below is a click target only.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is virtual, so for SetBankAccountActivity these taps reach its override.
        target.onClick(p0);
      }
    });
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
    SetAlipayAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above instead of clearing
    // again.
    this.target = null;

    target.accountEt = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.codeTv = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
    subTvView.setOnClickListener(null);
    subTvView = null;
  }
}
