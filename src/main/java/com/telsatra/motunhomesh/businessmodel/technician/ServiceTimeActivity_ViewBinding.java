/*
 * Connects ServiceTimeActivity to its layout by filling its tab layout, view pager, two ImageView,
 * three LinearLayout and one TextView fields. Clicks on peizhi_lv, select_lv, clear_lv and add_tv
 * are all routed to the activity's single onViewClicked(View). Each clickable view is also kept in
 * a field of its own so unbind can remove its listener. unbind may run only once; it clears every
 * bound field and listener so the activity no longer references the views.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.view.ModifyTabLayout;

public class ServiceTimeActivity_ViewBinding implements Unbinder {
  private ServiceTimeActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners; the activity's own
   * fields hold the same views.
   */
  private View peizhiLvView;

  private View selectLvView;

  private View clearLvView;

  private View addTvView;

  public ServiceTimeActivity_ViewBinding(ServiceTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the search root; the single-argument constructor passes the window's decor
   * view.
   */
  public ServiceTimeActivity_ViewBinding(final ServiceTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.peizhiImg = Utils.findRequiredViewAsType(source, R.id.peizhi_img, "field 'peizhiImg'", ImageView.class);
    // Each clickable view is looked up once and cast to its field type before its listener is
    // attached, so a type mismatch in the layout throws here before that view gets a listener.
    view = Utils.findRequiredView(source, R.id.peizhi_lv, "field 'peizhiLv' and method 'onViewClicked'");
    target.peizhiLv = Utils.castView(view, R.id.peizhi_lv, "field 'peizhiLv'", LinearLayout.class);
    peizhiLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so the one shared handler has to tell the four
        // sources apart, for instance by view id.
        target.onViewClicked(p0);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_lv, "field 'selectLv' and method 'onViewClicked'");
    target.selectLv = Utils.castView(view, R.id.select_lv, "field 'selectLv'", LinearLayout.class);
    selectLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_lv, "field 'clearLv' and method 'onViewClicked'");
    target.clearLv = Utils.castView(view, R.id.clear_lv, "field 'clearLv'", LinearLayout.class);
    clearLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTimeActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
    target.peizhiImg = null;
    target.peizhiLv = null;
    target.selectImg = null;
    target.selectLv = null;
    target.clearLv = null;
    target.addTv = null;

    // Detaching the listeners stops clicks made after unbind from calling into the activity.
    peizhiLvView.setOnClickListener(null);
    peizhiLvView = null;
    selectLvView.setOnClickListener(null);
    selectLvView = null;
    clearLvView.setOnClickListener(null);
    clearLvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
