/*
 * Adds the bank views to the parent binding. The parent constructor binds the shared fields and
 * the code_tv and sub_tv clicks; this one then binds bank_tv as both field and click target, plus
 * the branch, province and city fields. unbind clears its own fields and the bank_tv listener,
 * then calls super.unbind, which clears the rest.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class SetBankAccountActivity_ViewBinding extends SetAlipayAccountActivity_ViewBinding {
  /**
   * Kept apart from the parent's private target and typed to the subclass, so the bank fields can
   * be set and cleared.
   */
  private SetBankAccountActivity target;

  private View bankTvView;

  @UiThread
  public SetBankAccountActivity_ViewBinding(SetBankAccountActivity target) {
    // The window's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBankAccountActivity_ViewBinding(final SetBankAccountActivity target, View source) {
    // Shared views are bound first, so a missing one throws before any bank view is looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onClick'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.branchEt = Utils.findRequiredViewAsType(source, R.id.branch_et, "field 'branchEt'", EditText.class);
    target.provinceEt = Utils.findRequiredViewAsType(source, R.id.province_et, "field 'provinceEt'", EditText.class);
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SetBankAccountActivity target = this.target;
    // A second unbind throws here, before super.unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankTv = null;
    target.branchEt = null;
    target.provinceEt = null;
    target.cityEt = null;

    // The listener is removed so the view no longer calls into a finished activity.
    bankTvView.setOnClickListener(null);
    bankTvView = null;

    super.unbind();
  }
}
