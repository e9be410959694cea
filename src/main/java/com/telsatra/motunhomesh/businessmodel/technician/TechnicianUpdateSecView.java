/*
 * Inflates layout_technician_sec without a parent and stores its recycler view in the public
 * recyclerView field. That field is null until secView runs, and after each call it points at the
 * newest inflation.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;

public class TechnicianUpdateSecView {
    private Context context;
    public RecyclerView recyclerView;

    public TechnicianUpdateSecView(Context context) {
        this.context = context;
    }


    public View secView() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_technician_sec, null);
        recyclerView = convertView.findViewById(R.id.recyclerview);
        return convertView;
    }
}
