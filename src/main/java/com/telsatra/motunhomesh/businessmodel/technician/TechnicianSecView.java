/*
 * Holds a Context and, on each secView call, inflates layout_technician_sec with no parent,
 * returning a new, unattached view every time.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telsatra.motunhomesh.R;

public class TechnicianSecView {
    private Context context;


    public TechnicianSecView(Context context) {
        this.context = context;
    }


    public View secView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_technician_sec, null);
    }
}
