/*
 * Fills TechnicianUpdateFragment's view fields from the given root and sends clicks on search_tv,
 * filter_tv and filter_city_tv to its onViewClicked, which tells them apart by view id. The
 * constructor must run after the layout is inflated, since each lookup fails if its id is missing
 * or has the wrong type. unbind reverses the work once: it clears the fields and listeners and
 * then refuses a second call.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsatra.motunhomesh.R;

/**
 * Binds TechnicianUpdateFragment's views; search_tv, filter_tv and filter_city_tv go to
 * onViewClicked.
 */
public class TechnicianUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null as its "already cleared" marker.
   */
  private TechnicianUpdateFragment target;

  /**
   * The three click views are held here only so unbind can detach their listeners; the fragment
   * holds no field for search_tv or filter_tv.
   */
  private View searchTvView;

  private View filterTvView;

  private View filterCityTvView;

  public TechnicianUpdateFragment_ViewBinding(final TechnicianUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.filterLv = Utils.findRequiredViewAsType(source, R.id.filter_lv, "field 'filterLv'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
    // search_tv is looked up only for its click, so a missing id fails here with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    // The debouncing listener drops a quick repeat tap, so onViewClicked isn't run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'onViewClicked'");
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // filter_city_tv is both a field and a click target, so one lookup serves both, and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.filter_city_tv, "field 'filterCityTv' and method 'onViewClicked'");
    target.filterCityTv = Utils.castView(view, R.id.filter_city_tv, "field 'filterCityTv'", TextView.class);
    filterCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TechnicianUpdateFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step failed, the binding would count as
    // released.
    this.target = null;

    target.rootLv = null;
    target.searchEt = null;
    target.filterLv = null;
    target.refresh = null;
    target.recyclerview = null;
    target.nodataLv = null;
    target.filterCityTv = null;

    // Listeners are removed so these views stop referring to the fragment through the anonymous
    // listeners.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    filterCityTvView.setOnClickListener(null);
    filterCityTvView = null;
  }
}
