/*
 * Fills BusinessHoursActivity's two time views and its weekday list from the window or a given
 * root. It sends taps on the time views and on right_text to onViewClicked, which branches on the
 * view id. unbind clears the fields and listeners once and throws on any later call.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

/**
 * Binds the two time views and the weekday list, and routes the time views and right_text to
 * onViewClicked.
 */
public class BusinessHoursActivity_ViewBinding implements Unbinder {
  private BusinessHoursActivity target;

  private View startTimeTvView;

  private View endTimeTvView;

  private View rightTextView;

  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHoursActivity_ViewBinding(final BusinessHoursActivity target, View source) {
    this.target = target;

    // One listener is shared by all three views, because onViewClicked itself tells them apart by
    // id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    View view;
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(listener);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // right_text is a click target only, and the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    BusinessHoursActivity target = this.target;
    // The null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerview = null;

    // Detaching the shared listener from every view drops their references to the activity.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
