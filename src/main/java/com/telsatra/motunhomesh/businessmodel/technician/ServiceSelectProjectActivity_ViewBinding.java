/*
 * Attaches ServiceSelectProjectActivity to its layout by looking up refresh and recyclerview into
 * its fields and routing right_text clicks to onViewClicked. unbind throws if called twice;
 * otherwise it clears the two fields and removes the click listener.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceSelectProjectActivity_ViewBinding implements Unbinder {
  private ServiceSelectProjectActivity target;

  private View rightTextView;

  public ServiceSelectProjectActivity_ViewBinding(ServiceSelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectProjectActivity_ViewBinding(final ServiceSelectProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has a different type, naming the field
    // in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // right_text is only a click target here, not a field, so only its view reference is kept so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSelectProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops later clicks from reaching the activity after unbind.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
