/*
 * Binds a technician's project row by setting only item_lv's border from checkFlag. Convert writes
 * no text, so the row shows whatever the layout itself holds.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.TechnicianDetailsProjectBean;

import java.util.List;

/**
 * A technician's project rows; the checked one is drawn with the selected border.
 */
public class TechnicianDetailsProjectItemAdapter extends BaseQuickAdapter<TechnicianDetailsProjectBean, BaseViewHolder> {
    Context mContext;

    public TechnicianDetailsProjectItemAdapter(List<TechnicianDetailsProjectBean> data, Context mContext) {
        super(R.layout.technician_details_project_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianDetailsProjectBean item) {
        // Chosen on every bind, so checking another project takes effect only after the host
        // updates the flags and refreshes the rows.
        helper.setBackgroundRes(R.id.item_lv, item.isCheckFlag() ? R.drawable.shape_border_true_bg : R.drawable.shape_border_bg);
    }
}
