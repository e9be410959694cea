/*
 * Binds the views of OrderDetailsActivity's layout into the activity's fields by resource id and
 * routes clicks on six text views to the activity's single onClick method. The constructor runs
 * first: it looks each view up under a root view and assigns it. The six clickable views are also
 * kept in this object's own fields. unbind is then called once; it clears the activity's fields,
 * detaches the six click listeners and marks the binding as used.
 */
package com.telsatra.motunhomesh.businessmodel.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.view.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks a binding that has already
   * been released.
   */
  private OrderDetailsActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View lianxiJishiTvView;

  private View lianxiKehuTvView;

  private View cancelOrderTvView;

  private View acceptOrderTvView;

  private View changeTechnicianTvView;

  private View addLaheiTvView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the
    // stated type; the quoted text only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    View view;
    // The lookup and the cast are separate steps because the untyped View is needed both for the
    // listener below and for unbind.
    view = Utils.findRequiredView(source, R.id.lianxi_jishi_tv, "field 'lianxi_jishi_tv' and method 'onClick'");
    target.lianxi_jishi_tv = Utils.castView(view, R.id.lianxi_jishi_tv, "field 'lianxi_jishi_tv'", TextView.class);
    lianxiJishiTvView = view;
    // The debouncing listener drops extra clicks that arrive before its reset, which stops double
    // taps on order actions; each of the six listeners forwards to the same target.onClick, which
    // must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi_kehu_tv, "field 'lianxi_kehu_tv' and method 'onClick'");
    target.lianxi_kehu_tv = Utils.castView(view, R.id.lianxi_kehu_tv, "field 'lianxi_kehu_tv'", TextView.class);
    lianxiKehuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onClick'");
    target.cancelOrderTv = Utils.castView(view, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    cancelOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_order_tv, "field 'acceptOrderTv' and method 'onClick'");
    target.acceptOrderTv = Utils.castView(view, R.id.accept_order_tv, "field 'acceptOrderTv'", TextView.class);
    acceptOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_technician_tv, "field 'changeTechnicianTv' and method 'onClick'");
    target.changeTechnicianTv = Utils.castView(view, R.id.change_technician_tv, "field 'changeTechnicianTv'", TextView.class);
    changeTechnicianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rest of these views get no listener; they are only assigned, so the activity can fill
    // them with order, technician, project, price, user, shop and address data.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.technicianPhotoImg = Utils.findRequiredViewAsType(source, R.id.technician_photo_img, "field 'technicianPhotoImg'", CircleImageView.class);
    target.technicianNameTv = Utils.findRequiredViewAsType(source, R.id.technician_name_tv, "field 'technicianNameTv'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", ImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectLengthTv = Utils.findRequiredViewAsType(source, R.id.project_length_tv, "field 'projectLengthTv'", TextView.class);
    target.projectMoneyTv = Utils.findRequiredViewAsType(source, R.id.project_money_tv, "field 'projectMoneyTv'", TextView.class);
    target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.project_num_tv, "field 'projectNumTv'", TextView.class);
    target.serviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'serviceMoneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.reverTimeTv = Utils.findRequiredViewAsType(source, R.id.rever_time_tv, "field 'reverTimeTv'", TextView.class);
    target.otherConTv = Utils.findRequiredViewAsType(source, R.id.other_con_tv, "field 'otherConTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopMobileTv = Utils.findRequiredViewAsType(source, R.id.shop_mobile_tv, "field 'shopMobileTv'", TextView.class);
    target.menuLv = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'menuLv'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressDetailsTv = Utils.findRequiredViewAsType(source, R.id.address_details_tv, "field 'addressDetailsTv'", TextView.class);
    // addLaheiTv is wired like the first five clickable views even though it sits between plain
    // lookups; its listener is also removed in unbind.
    view = Utils.findRequiredView(source, R.id.add_lahei_tv, "field 'addLaheiTv' and method 'onClick'");
    target.addLaheiTv = Utils.castView(view, R.id.add_lahei_tv, "field 'addLaheiTv'", TextView.class);
    addLaheiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopPhoneTv = Utils.findRequiredViewAsType(source, R.id.shop_phone_tv, "field 'shopPhoneTv'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the binding is
    // released.
    target.recyclerView = null;
    target.rightIcon = null;
    target.lianxi_jishi_tv = null;
    target.lianxi_kehu_tv = null;
    target.cancelOrderTv = null;
    target.acceptOrderTv = null;
    target.changeTechnicianTv = null;
    target.orderNumberTv = null;
    target.technicianPhotoImg = null;
    target.technicianNameTv = null;
    target.projectImg = null;
    target.projectNameTv = null;
    target.projectLengthTv = null;
    target.projectMoneyTv = null;
    target.projectNumTv = null;
    target.serviceMoneyTv = null;
    target.totalMoneyTv = null;
    target.userNameTv = null;
    target.reverTimeTv = null;
    target.otherConTv = null;
    target.shopNameTv = null;
    target.shopMobileTv = null;
    target.menuLv = null;
    target.statusTv = null;
    target.rootLv = null;
    target.addressNameTv = null;
    target.addressDetailsTv = null;
    target.addLaheiTv = null;
    target.shopPhoneTv = null;
    target.fareTv = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable through a click callback.
    lianxiJishiTvView.setOnClickListener(null);
    lianxiJishiTvView = null;
    lianxiKehuTvView.setOnClickListener(null);
    lianxiKehuTvView = null;
    cancelOrderTvView.setOnClickListener(null);
    cancelOrderTvView = null;
    acceptOrderTvView.setOnClickListener(null);
    acceptOrderTvView = null;
    changeTechnicianTvView.setOnClickListener(null);
    changeTechnicianTvView = null;
    addLaheiTvView.setOnClickListener(null);
    addLaheiTvView = null;
  }
}
