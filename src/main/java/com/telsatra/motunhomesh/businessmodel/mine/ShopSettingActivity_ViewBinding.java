/*
 * Wiring for ShopSettingActivity, built once per activity: the constructor looks up every field
 * and attaches the listeners, and unbind undoes those steps and drops its own references.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.view.LastInputEditText;

/**
 * Binds the form fields and the album grid, and routes business_hours_rl and right_text clicks to
 * onViewClicked.
 */
public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * Held only so unbind can remove the listener from this view, which has no field on the
   * activity.
   */
  private View businessHoursRlView;

  /**
   * Same view as target.rightText, kept here because unbind nulls the activity field before
   * removing listeners.
   */
  private View rightTextView;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    // Searches the window's decor view, so the activity must have set its content view already.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // time_et must be a LastInputEditText; a plain EditText there throws on binding.
    target.timeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", LastInputEditText.class);
    target.customerPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_phone_et, "field 'customerPhoneEt'", EditText.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    // business_hours_rl has no field, so any view type will do.
    view = Utils.findRequiredView(source, R.id.business_hours_rl, "method 'onViewClicked'");
    businessHoursRlView = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view itself.
        target.onViewClicked(p0);
      }
    });
    // One lookup serves both the field and the listener; the description names both for the error
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    // castView throws when right_text is not a TextView.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the views themselves stay as they are.
    target.nameEt = null;
    target.contentEt = null;
    target.weekTv = null;
    target.timeTv = null;
    target.timeEt = null;
    target.customerPhoneEt = null;
    target.rv_album = null;
    target.rightText = null;

    // The listeners capture target, so they are cleared here.
    businessHoursRlView.setOnClickListener(null);
    businessHoursRlView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
