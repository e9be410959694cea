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

public class SetBankAccountActivity_ViewBinding implements Unbinder {
  private SetBankAccountActivity target;

  private View bankTvView;

  private View codeTvView;

  private View subTvView;

  @UiThread
  public SetBankAccountActivity_ViewBinding(SetBankAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBankAccountActivity_ViewBinding(final SetBankAccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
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
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    SetBankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.nameEt = null;
    target.bankTv = null;
    target.branchEt = null;
    target.provinceEt = null;
    target.cityEt = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.codeTv = null;

    bankTvView.setOnClickListener(null);
    bankTvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    subTvView.setOnClickListener(null);
    subTvView = null;
  }
}
