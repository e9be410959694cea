/*
 * Binds ServiceProjectActivity's refresh layout, recycler view and right_text title view into its
 * fields, and makes clicks on right_text call onViewClicked. unbind clears those fields and the
 * click listener, so the activity no longer holds the views or receives clicks.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceProjectActivity_ViewBinding implements Unbinder {
  private ServiceProjectActivity target;

  private View rightTextView;

  public ServiceProjectActivity_ViewBinding(ServiceProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProjectActivity_ViewBinding(final ServiceProjectActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // right_text is both a field and a click target, so it is looked up once, cast for the field
    // and kept in rightTextView for unbinding.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProjectActivity target = this.target;
    // Guards against a second unbind; the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rightText = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
