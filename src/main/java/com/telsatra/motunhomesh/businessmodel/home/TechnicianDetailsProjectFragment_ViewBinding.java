/*
 * Fills the fragment's recyclerview field from the R.id.recyclerview view under a given root, and
 * clears it again on unbind. unbind works only once: the target reference is nulled first, so a
 * second call throws IllegalStateException.
 */
package com.telsatra.motunhomesh.businessmodel.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomesh.R;

public class TechnicianDetailsProjectFragment_ViewBinding implements Unbinder {
    private TechnicianDetailsProjectFragment target;

    @UiThread
    public TechnicianDetailsProjectFragment_ViewBinding(TechnicianDetailsProjectFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view there is not a RecyclerView. The
        // quoted text names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechnicianDetailsProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
