/*
 * Connects IncomeWithdrawlActivity's six views, including its toolbar. Taps on the withdraw row,
 * account flow text and account setup text go to the activity's onClick, which switches on the
 * view id. The three clickable views are also stored so unbind can drop their listeners after
 * clearing the activity's fields. unbind is single-use: a second call throws.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class IncomeWithdrawlActivity_ViewBinding implements Unbinder {
  private IncomeWithdrawlActivity target;

  /**
   * Kept only for listener removal in unbind.
   */
  private View noWithdrawlLvView;

  private View accountFlowTvView;

  private View withdrawlAccountTvView;

  public IncomeWithdrawlActivity_ViewBinding(IncomeWithdrawlActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeWithdrawlActivity_ViewBinding(final IncomeWithdrawlActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id; the message names both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.no_withdrawl_lv, "field 'noWithdrawlLv' and method 'onClick'");
    target.noWithdrawlLv = Utils.castView(view, R.id.no_withdrawl_lv, "field 'noWithdrawlLv'", LinearLayout.class);
    noWithdrawlLvView = view;
    // The debouncing listener drops taps that arrive too quickly after the previous one, so a fast
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are fetched and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.useMoneyTv = Utils.findRequiredViewAsType(source, R.id.use_money_tv, "field 'useMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_flow_tv, "field 'accountFlowTv' and method 'onClick'");
    target.accountFlowTv = Utils.castView(view, R.id.account_flow_tv, "field 'accountFlowTv'", TextView.class);
    accountFlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv' and method 'onClick'");
    target.withdrawlAccountTv = Utils.castView(view, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv'", TextView.class);
    withdrawlAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyNoTv = Utils.findRequiredViewAsType(source, R.id.money_no_tv, "field 'moneyNoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeWithdrawlActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWithdrawlLv = null;
    target.toolbar = null;
    target.useMoneyTv = null;
    target.accountFlowTv = null;
    target.withdrawlAccountTv = null;
    target.moneyNoTv = null;

    // Detaching the listeners releases their captured reference to the activity.
    noWithdrawlLvView.setOnClickListener(null);
    noWithdrawlLvView = null;
    accountFlowTvView.setOnClickListener(null);
    accountFlowTvView = null;
    withdrawlAccountTvView.setOnClickListener(null);
    withdrawlAccountTvView = null;
  }
}
