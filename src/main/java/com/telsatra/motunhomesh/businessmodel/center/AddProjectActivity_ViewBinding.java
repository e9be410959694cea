/*
 * Binds the views of an AddProjectActivity layout into the activity's fields, hooks up two click
 * listeners, and undoes all of it on unbind. The constructor looks up each view by resource id
 * under source; a missing view or one of the wrong type makes the lookup throw. The two clickable
 * views are kept in fields so that unbind can detach their listeners. Both clicks go to the same
 * target.onViewClicked, which tells them apart by the view passed in. unbind may run only once.
 */
package com.telsatra.motunhomesh.businessmodel.center;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind, which doubles as the marker that the bindings are cleared.
   */
  private AddProjectActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f08006f;

  private View view7f0801f2;

  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    target.defaultRlv = Utils.findRequiredViewAsType(source, R.id.default_rlv, "field 'defaultRlv'", RecyclerView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
    target.selectTimeTv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'selectTimeTv'", EditText.class);
    target.toolSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'toolSwitch'", Switch.class);
    target.projectHintTv = Utils.findRequiredViewAsType(source, R.id.project_hint_tv, "field 'projectHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_lv, "field 'project_lv' and method 'onViewClicked'");
    target.project_lv = Utils.castView(view, R.id.project_lv, "field 'project_lv'", RelativeLayout.class);
    view7f0801f2 = view;
    // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_album = null;
    target.defaultRlv = null;
    target.priceTitleTv = null;
    target.selectTimeTv = null;
    target.toolSwitch = null;
    target.projectHintTv = null;
    target.project_lv = null;
    target.projectTv = null;
    target.descEt = null;
    target.priceEt = null;
    target.nameEt = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
