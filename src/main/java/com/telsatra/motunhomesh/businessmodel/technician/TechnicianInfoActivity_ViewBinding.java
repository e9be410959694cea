/*
 * Connects TechnicianInfoActivity's ten view fields to views looked up by id under the given root,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup goes through Utils.findRequiredViewAsType. A layout that lacks
 * one of these ids, or holds a view of another type there, therefore fails at binding time, and
 * the error names the quoted field.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class TechnicianInfoActivity_ViewBinding implements Unbinder {
  private TechnicianInfoActivity target;

  public TechnicianInfoActivity_ViewBinding(TechnicianInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TechnicianInfoActivity_ViewBinding(TechnicianInfoActivity target, View source) {
    this.target = target;

    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    target.nikeLv = Utils.findRequiredViewAsType(source, R.id.nike_lv, "field 'nikeLv'", RelativeLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityRl = Utils.findRequiredViewAsType(source, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.info_lv, "field 'infoLv'", RelativeLayout.class);
    target.zizhiRenzhengTv = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_tv, "field 'zizhiRenzhengTv'", TextView.class);
    // The field jiangKangRenzhengTv is bound to id jiankang_renzheng_tv; the two spellings differ,
    // so a search for one name will not find the other.
    target.jiangKangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_tv, "field 'jiangKangRenzhengTv'", TextView.class);
    target.jiankang_renzheng_image = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_image, "field 'jiankang_renzheng_image'", ImageView.class);
    target.zizhi_renzheng_image = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_image, "field 'zizhi_renzheng_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    TechnicianInfoActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nikeNameTv = null;
    target.nikeLv = null;
    target.cityTv = null;
    target.cityRl = null;
    target.infoTv = null;
    target.infoLv = null;
    target.zizhiRenzhengTv = null;
    target.jiangKangRenzhengTv = null;
    target.jiankang_renzheng_image = null;
    target.zizhi_renzheng_image = null;
  }
}
