/*
 * Connects an EditTechnicianInfoActivity to the views in its layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. Clickable views also get a
 * debouncing listener that forwards to the activity's single onClick, and are kept in this
 * object's own fields. unbind later uses those fields to detach the listeners and clears the
 * activity's view fields. unbind may run only once; a second call throws.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.view.CircleImageView;

public class EditTechnicianInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private EditTechnicianInfoActivity target;

  /**
   * Each of the eleven View fields below holds one clickable view whose listener this binding
   * installed, so that unbind can remove exactly those listeners.
   */
  private View view7f0801a5;

  private View view7f08020f;

  private View view7f08020d;

  private View view7f0801b2;

  private View view7f0800c4;

  private View view7f0800c3;

  private View view7f080075;

  private View view7f080156;

  private View view7f0801a4;

  private View view7f080160;

  private View view7f080310;

  /**
   * Searches the window's decor view, so the whole activity hierarchy is covered; the content
   * layout must already be set or the required lookups fail.
   */
  public EditTechnicianInfoActivity_ViewBinding(EditTechnicianInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description passed to each lookup names the field and/or method, and goes into the
   * error raised when a view is missing or has the wrong type.
   */
  public EditTechnicianInfoActivity_ViewBinding(final EditTechnicianInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'circleImageView'", CircleImageView.class);
    target.jishi_name_tv = Utils.findRequiredViewAsType(source, R.id.jishi_name_tv, "field 'jishi_name_tv'", TextView.class);
    target.phonenumber_tv = Utils.findRequiredViewAsType(source, R.id.phonenumber_tv, "field 'phonenumber_tv'", TextView.class);
    target.merchantName_tv = Utils.findRequiredViewAsType(source, R.id.merchantName_tv, "field 'merchantName_tv'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the field, remembered for unbind, and finally given its listener.
    view = Utils.findRequiredView(source, R.id.my_zhicheng_tv, "field 'my_zhicheng_tv' and method 'onClick'");
    target.my_zhicheng_tv = Utils.castView(view, R.id.my_zhicheng_tv, "field 'my_zhicheng_tv'", TextView.class);
    view7f0801a5 = view;
    // Every listener here calls the same target.onClick, so that method must tell the views apart
    // by the View it receives; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_touxiang_renzheng, "field 'rl_touxiang_renzheng' and method 'onClick'");
    target.rl_touxiang_renzheng = Utils.castView(view, R.id.rl_touxiang_renzheng, "field 'rl_touxiang_renzheng'", RelativeLayout.class);
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.touxiang_renzheng_tv = Utils.findRequiredViewAsType(source, R.id.touxiang_renzheng_tv, "field 'touxiang_renzheng_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shiming_renzheng, "field 'rl_shiming_renzheng' and method 'onClick'");
    target.rl_shiming_renzheng = Utils.castView(view, R.id.rl_shiming_renzheng, "field 'rl_shiming_renzheng'", RelativeLayout.class);
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shiming_renzheng_tv = Utils.findRequiredViewAsType(source, R.id.shiming_renzheng_tv, "field 'shiming_renzheng_tv'", TextView.class);
    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nike_lv, "field 'nikeLv' and method 'onClick'");
    target.nikeLv = Utils.castView(view, R.id.nike_lv, "field 'nikeLv'", RelativeLayout.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the city text and its surrounding row are click targets, so a tap on either reaches
    // onClick, each with its own view.
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    view7f0800c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_rl, "field 'cityRl' and method 'onClick'");
    target.cityRl = Utils.castView(view, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views such as this one are only looked up and cast; they get no listener and so need no
    // entry among the eleven View fields.
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_lv, "field 'albumLv' and method 'onClick'");
    target.albumLv = Utils.castView(view, R.id.album_lv, "field 'albumLv'", RelativeLayout.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_lv, "field 'infoLv' and method 'onClick'");
    target.infoLv = Utils.castView(view, R.id.info_lv, "field 'infoLv'", RelativeLayout.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zizhiRenzhengTv = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_tv, "field 'zizhiRenzhengTv'", TextView.class);
    target.jiangKangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_tv, "field 'jiangKangRenzhengTv'", TextView.class);
    target.bianqian_con_tv1 = Utils.findRequiredViewAsType(source, R.id.bianqian_con_tv1, "field 'bianqian_con_tv1'", TextView.class);
    target.bianqian_con_tv2 = Utils.findRequiredViewAsType(source, R.id.bianqian_con_tv2, "field 'bianqian_con_tv2'", TextView.class);
    target.bianqian_con_tv3 = Utils.findRequiredViewAsType(source, R.id.bianqian_con_tv3, "field 'bianqian_con_tv3'", TextView.class);
    // These last three views are click targets only; the activity has no field for them, so the
    // binding's own fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.my_biaoqian_lv, "method 'onClick'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiankang_renzheng_lv, "method 'onClick'");
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_lv, "method 'onClick'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's view fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    EditTechnicianInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call reaches the check above and throws, instead of
    // nulling fields again.
    this.target = null;

    // Nulling each view field drops the activity's references into the view tree.
    target.circleImageView = null;
    target.jishi_name_tv = null;
    target.phonenumber_tv = null;
    target.merchantName_tv = null;
    target.my_zhicheng_tv = null;
    target.rl_touxiang_renzheng = null;
    target.touxiang_renzheng_tv = null;
    target.rl_shiming_renzheng = null;
    target.shiming_renzheng_tv = null;
    target.nikeNameTv = null;
    target.nikeLv = null;
    target.cityTv = null;
    target.cityRl = null;
    target.albumTv = null;
    target.albumLv = null;
    target.infoTv = null;
    target.infoLv = null;
    target.zizhiRenzhengTv = null;
    target.jiangKangRenzhengTv = null;
    target.bianqian_con_tv1 = null;
    target.bianqian_con_tv2 = null;
    target.bianqian_con_tv3 = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so this stops the views from keeping the activity reachable.
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
