/*
 * Connects a SettingActivity to its layout. It looks up the root LinearLayout and four TextViews
 * and stores them in the activity's fields. Clicks on the four text views go to the activity's
 * onViewClicked with the tapped view. unbind reverses this once, clearing the fields and listeners
 * so the views no longer point back at the activity.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * detach its listener after that field is nulled.
   */
  private View tvUserXieyiView;

  private View tvYinsiXieyiView;

  private View tvAboutView;

  private View tvZhuxiaoView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so binding must come
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The Butter Knife findRequired helpers throw if the id is absent or the view has the wrong
    // type, so a layout missing any of these ids fails here. rootLv only gets a field and has no
    // click handler.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "field 'tv_user_xieyi' and method 'onViewClicked'");
    target.tv_user_xieyi = Utils.castView(view, R.id.tv_user_xieyi, "field 'tv_user_xieyi'", TextView.class);
    tvUserXieyiView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on any bound
    // view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_xieyi, "field 'tv_yinsi_xieyi' and method 'onViewClicked'");
    target.tv_yinsi_xieyi = Utils.castView(view, R.id.tv_yinsi_xieyi, "field 'tv_yinsi_xieyi'", TextView.class);
    tvYinsiXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onViewClicked'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao' and method 'onViewClicked'");
    target.tv_zhuxiao = Utils.castView(view, R.id.tv_zhuxiao, "field 'tv_zhuxiao'", TextView.class);
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLv = null;
    target.tv_user_xieyi = null;
    target.tv_yinsi_xieyi = null;
    target.tv_about = null;
    target.tv_zhuxiao = null;

    tvUserXieyiView.setOnClickListener(null);
    tvUserXieyiView = null;
    tvYinsiXieyiView.setOnClickListener(null);
    tvYinsiXieyiView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
  }
}
