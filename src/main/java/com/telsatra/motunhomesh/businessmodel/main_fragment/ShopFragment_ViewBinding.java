/*
 * Connects ShopFragment to its inflated layout. The constructor looks up each view by id in source
 * and stores typed views in the fragment's fields. Every clickable view gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which then tells the views
 * apart by id. References to the clicked views are kept here so unbind can detach their listeners.
 * unbind runs once, after the fragment's views are no longer used, and clears both the fragment's
 * fields and this object's references.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

/**
 * Binds ShopFragment's views and routes the clicks of its @OnClick ids to onViewClicked.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and nulled by unbind, which uses the
   * null to detect a second call.
   */
  private ShopFragment target;
  /**
   * Each View field below holds a view that got a click listener, whether or not the fragment also
   * keeps it in a field, so unbind can remove that listener.
   */
  private View hmdTvView;
  private View shareShopTvView;
  private View serviceProjectTvView;
  private View merchanAgreementTvView;
  private View previewTvView;
  private View shareTvView;
  private View shopSetTvView;
  private View incomeWithdrawalsTvView;
  private View sybbTvView;
  private View yhszTvView;
  private View pjzxTvView;
  private View accountSafeTvView;
  private View adoutMeView;
  private View securitySystemTvView;
  private View yaoqingjishiTvView;
  private View quitTvView;
  private View mangshiSetTvView;
  private View shopNameTvView;
  private View kefuTvView;

  /**
   * Expects the fragment's inflated root as source. Every lookup is required, so a layout missing
   * any of these ids, or holding a view of another type, fails here with an IllegalStateException
   * whose message carries the description string.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same instance can both be
    // cast into a field and be kept for unbind.
    View view;
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    // shop_name_tv is looked up once and serves both the fragment's shopNameTv field and the click
    // listener, so the field and the handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onViewClicked'");
    target.shopNameTv = Utils.castView(view, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    shopNameTvView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread runs the reset it posts after a click. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and every listener here calls the same method, so onViewClicked
        // can only tell the sources apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    target.successOrderTv = Utils.findRequiredViewAsType(source, R.id.success_order_tv, "field 'successOrderTv'", TextView.class);
    target.jishiNumTv = Utils.findRequiredViewAsType(source, R.id.jishi_num_tv, "field 'jishiNumTv'", TextView.class);
    // The field orderNumsTv is filled from R.id.order_num_tv; renaming the field or the id means
    // changing this line to match.
    target.orderNumsTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumsTv'", TextView.class);
    target.jiedanlvTv = Utils.findRequiredViewAsType(source, R.id.jiedanlv_tv, "field 'jiedanlvTv'", TextView.class);
    target.tuidanlvTv = Utils.findRequiredViewAsType(source, R.id.tuidanlv_tv, "field 'tuidanlvTv'", TextView.class);
    // Views bound with both a field and a method, as here through share_shop_tv, get the same
    // listener as click-only views and also appear in the field cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.shop_set_tv, "field 'shopSetTv' and method 'onViewClicked'");
    target.shopSetTv = Utils.castView(view, R.id.shop_set_tv, "field 'shopSetTv'", TextView.class);
    shopSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv' and method 'onViewClicked'");
    target.incomeWithdrawalsTv = Utils.castView(view, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv'", TextView.class);
    incomeWithdrawalsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mangshi_set_tv, "field 'mangshiSetTv' and method 'onViewClicked'");
    target.mangshiSetTv = Utils.castView(view, R.id.mangshi_set_tv, "field 'mangshiSetTv'", TextView.class);
    mangshiSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv' and method 'onViewClicked'");
    target.yaoqingjishiTv = Utils.castView(view, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv'", TextView.class);
    yaoqingjishiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_system_tv, "field 'securitySystemTv' and method 'onViewClicked'");
    target.securitySystemTv = Utils.castView(view, R.id.security_system_tv, "field 'securitySystemTv'", TextView.class);
    securitySystemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchan_agreement_tv, "field 'merchanAgreementTv' and method 'onViewClicked'");
    target.merchanAgreementTv = Utils.castView(view, R.id.merchan_agreement_tv, "field 'merchanAgreementTv'", TextView.class);
    merchanAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_tv, "field 'shareShopTv' and method 'onViewClicked'");
    target.shareShopTv = Utils.castView(view, R.id.share_shop_tv, "field 'shareShopTv'", TextView.class);
    shareShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like these set no listener, so unbind only nulls the fragment's field
    // and keeps no extra reference here.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.haopingTv = Utils.findRequiredViewAsType(source, R.id.haoping_tv, "field 'haopingTv'", TextView.class);
    target.fugouTv = Utils.findRequiredViewAsType(source, R.id.fugou_tv, "field 'fugouTv'", TextView.class);
    // From hmd_tv onward the views are click-only: the fragment has no field for them, so the
    // reference kept here is the only handle unbind has to clear their listener.
    view = Utils.findRequiredView(source, R.id.hmd_tv, "method 'onViewClicked'");
    hmdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_project_tv, "method 'onViewClicked'");
    serviceProjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'");
    previewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sybb_tv, "method 'onViewClicked'");
    sybbTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhsz_tv, "method 'onViewClicked'");
    yhszTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pjzx_tv, "method 'onViewClicked'");
    pjzxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_tv, "method 'onViewClicked'");
    accountSafeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adout_me, "method 'onViewClicked'");
    adoutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kefu_tv is the last click-only view. A new clickable id needs a View field, a lookup here
    // and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.kefu_tv, "method 'onViewClicked'");
    kefuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method can still reach
    // the fragment.
    ShopFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be collected while the fragment object
    // lives on, and makes any stale use fail with a NullPointerException.
    target.titleNameTv = null;
    target.faceImg = null;
    target.shopNameTv = null;
    target.serviceTimeTv = null;
    target.totalNumberTv = null;
    target.successOrderTv = null;
    target.jishiNumTv = null;
    target.orderNumsTv = null;
    target.jiedanlvTv = null;
    target.tuidanlvTv = null;
    target.shopSetTv = null;
    target.incomeWithdrawalsTv = null;
    target.mangshiSetTv = null;
    target.quitTv = null;
    target.yaoqingjishiTv = null;
    target.securitySystemTv = null;
    target.merchanAgreementTv = null;
    target.shareShopTv = null;
    target.rootLv = null;
    target.haopingTv = null;
    target.fugouTv = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment through target and would otherwise keep it reachable from the view.
    hmdTvView.setOnClickListener(null);
    hmdTvView = null;
    shareShopTvView.setOnClickListener(null);
    shareShopTvView = null;
    serviceProjectTvView.setOnClickListener(null);
    serviceProjectTvView = null;
    merchanAgreementTvView.setOnClickListener(null);
    merchanAgreementTvView = null;
    previewTvView.setOnClickListener(null);
    previewTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    shopSetTvView.setOnClickListener(null);
    shopSetTvView = null;
    incomeWithdrawalsTvView.setOnClickListener(null);
    incomeWithdrawalsTvView = null;
    sybbTvView.setOnClickListener(null);
    sybbTvView = null;
    yhszTvView.setOnClickListener(null);
    yhszTvView = null;
    pjzxTvView.setOnClickListener(null);
    pjzxTvView = null;
    accountSafeTvView.setOnClickListener(null);
    accountSafeTvView = null;
    adoutMeView.setOnClickListener(null);
    adoutMeView = null;
    securitySystemTvView.setOnClickListener(null);
    securitySystemTvView = null;
    yaoqingjishiTvView.setOnClickListener(null);
    yaoqingjishiTvView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    mangshiSetTvView.setOnClickListener(null);
    mangshiSetTvView = null;
    shopNameTvView.setOnClickListener(null);
    shopNameTvView = null;
    kefuTvView.setOnClickListener(null);
    kefuTvView = null;
  }
}
