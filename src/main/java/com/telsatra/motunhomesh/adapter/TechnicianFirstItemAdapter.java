package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;

import java.util.List;

/**
 * One option of a technician filter drop-down (a filter, a province or a city); the chosen one is
 * drawn in the highlight colour.
 */
public class TechnicianFirstItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    int selectPosition = -1;

    public TechnicianFirstItemAdapter(List<String> data, Context mContext) {
        super(R.layout.technician_first_item, data);
        this.mContext = mContext;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name_tv, item);
        helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(
                helper.getAdapterPosition() == selectPosition ? R.color.text_color4 : R.color.text_color2));
    }
}
