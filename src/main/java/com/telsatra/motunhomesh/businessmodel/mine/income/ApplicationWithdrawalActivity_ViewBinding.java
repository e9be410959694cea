/*
 * Binds ApplicationWithdrawalActivity's four text views from its layout and routes taps on the
 * withdrawal text to the activity's onViewClicked. The constructor fills the activity fields and
 * keeps the clickable view so unbind can detach its listener. unbind then clears every field and
 * may be called only once.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class ApplicationWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplicationWithdrawalActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View withdrawalTvView;

  public ApplicationWithdrawalActivity_ViewBinding(ApplicationWithdrawalActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationWithdrawalActivity_ViewBinding(final ApplicationWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.money1Tv = Utils.findRequiredViewAsType(source, R.id.money1_tv, "field 'money1Tv'", TextView.class);
    target.money2Tv = Utils.findRequiredViewAsType(source, R.id.money2_tv, "field 'money2Tv'", TextView.class);
    // Fetched as a plain View first, because both the field and the click listener need it.
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onViewClicked'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    withdrawalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationWithdrawalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money1Tv = null;
    target.money2Tv = null;
    target.withdrawalTv = null;
    target.statusTv = null;

    withdrawalTvView.setOnClickListener(null);
    withdrawalTvView = null;
  }
}
