/*
 * Butter Knife binding for InvitingTechnicianActivity. It finds four views by id, writes them into
 * the activity's fields, and routes clicks on the copy and save views to onViewClicked. Click
 * listeners are DebouncingOnClickListener instances, which ignore further clicks until a reset
 * posted to the main thread has run, so a rapid double tap calls onViewClicked only once. unbind
 * nulls the fields, detaches both listeners and throws if it is called twice.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class InvitingTechnicianActivity_ViewBinding implements Unbinder {
  private InvitingTechnicianActivity target;

  private View copyTvView;

  private View saveAlbumTvView;

  @UiThread
  public InvitingTechnicianActivity_ViewBinding(InvitingTechnicianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingTechnicianActivity_ViewBinding(final InvitingTechnicianActivity target,
      View source) {
    this.target = target;

    View view;
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    // Each clickable view is looked up once with findRequiredView and then cast, so the same view
    // both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    // Kept so that unbind can remove the listener later.
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScanner = Utils.findRequiredViewAsType(source, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_album_tv, "field 'saveAlbumTv' and method 'onViewClicked'");
    target.saveAlbumTv = Utils.castView(view, R.id.save_album_tv, "field 'saveAlbumTv'", TextView.class);
    saveAlbumTvView = view;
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
    InvitingTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
    target.copyTv = null;
    target.ivScanner = null;
    target.saveAlbumTv = null;

    // Removing the listeners lets the views drop their listeners, which hold the activity.
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    saveAlbumTvView.setOnClickListener(null);
    saveAlbumTvView = null;
  }
}
