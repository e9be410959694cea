/*
 * Inflates view_technicianfirst and keeps its recycler view and two text views in public fields,
 * which callers fill and wire up. Those fields stay null until firstView has run. Each later call
 * inflates a new layout and points the fields at its views.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.TechnicianFirstItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TechnicianUpdateFirstView {
    private Context context;
    public RecyclerView recyclerView;
    public TextView chongzhiTv;
    public TextView sureTv;
    public TechnicianFirstItemAdapter technicianPopupItemAdapter;


    public TechnicianUpdateFirstView(Context context) {
        this.context = context;
    }


    public View firstView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_technicianfirst, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        chongzhiTv = view.findViewById(R.id.chongzhi_tv);
        sureTv = view.findViewById(R.id.sure_tv);
        return view;
    }

    /**
     * 获取数据
     */
    public List<String> getList() {
        // Each call builds a new list of exactly five empty strings; nothing is read from the
        // views.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        return list;
    }
}
