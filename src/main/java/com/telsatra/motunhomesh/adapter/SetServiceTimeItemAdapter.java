/*
 * Binds one start hour of the service-time grid: the time text, plus a border and text colour
 * chosen by busyFlag. Unlike the busy-time grid, it shows no status word.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.TimeBean;

import java.util.List;

/**
 * One start hour of a day; the hours the technician serves (busyFlag) are highlighted.
 */
public class SetServiceTimeItemAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    Context mContext;
    /**
     * The host's selectFlag; it stays true in this app.
     */
    boolean selectFlag = true;

    public SetServiceTimeItemAdapter(List<TimeBean> data, Context mContext) {
        // The set_service_time_item layout supplies time_tv, the only view this adapter touches.
        super(R.layout.set_service_time_item, data);
        this.mContext = mContext;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        helper.setText(R.id.time_tv, item.getTime());
        // Here busyFlag marks an hour the technician serves. Both branches set the background and
        // the colour, so a recycled time_tv never keeps the previous hour's highlight.
        if (item.isBusyFlag()) {
            helper.setBackgroundRes(R.id.time_tv, R.drawable.shape_border_true_bg);
            helper.setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.text_color4));
        } else {
            helper.setBackgroundRes(R.id.time_tv, R.drawable.shape_border_bg);
            helper.setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
