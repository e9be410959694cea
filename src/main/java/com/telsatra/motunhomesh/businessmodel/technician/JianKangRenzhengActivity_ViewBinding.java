/*
 * Connects JianKangRenzhengActivity to its three views. Each view is looked up by id, cast into
 * the activity's field and given a debouncing listener that calls onViewClicked, and each view is
 * also kept here so that unbind can detach its listener. unbind clears the activity's fields and
 * the listeners once, and throws if called again.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class JianKangRenzhengActivity_ViewBinding implements Unbinder {
  private JianKangRenzhengActivity target;

  private View view7f0802e3;

  private View view7f08014a;

  private View view7f0802e4;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public JianKangRenzhengActivity_ViewBinding(JianKangRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianKangRenzhengActivity_ViewBinding(final JianKangRenzhengActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'onViewClicked'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", ImageView.class);
    view7f0802e3 = view;
    // All three listeners call the same onViewClicked, which switches on the id of the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'upladaTv' and method 'onViewClicked'");
    target.upladaTv = Utils.castView(view, R.id.upload_tv, "field 'upladaTv'", TextView.class);
    view7f0802e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianKangRenzhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.uploadImg = null;
    target.image = null;
    target.upladaTv = null;

    // Removing each listener also drops its captured reference to the activity.
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
  }
}
