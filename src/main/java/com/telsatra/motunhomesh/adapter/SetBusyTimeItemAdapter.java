/*
 * Binds one hour slot of the busy-time grid: the time text, a status word, and a border and text
 * colour, all chosen by busyFlag.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.TimeBean;

import java.util.List;

/**
 * The hour slots of one date; busy slots are highlighted and say "忙碌".
 */
public class SetBusyTimeItemAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    Context mContext;

    public SetBusyTimeItemAdapter(List<TimeBean> data, Context mContext) {
        super(R.layout.activity_set_busy_time_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        helper.setText(R.id.time_tv, item.getTime());
        // Both branches set the text, the background and the colour because recycled rows keep
        // whatever the previous item set. Dropping a setter from one branch would leak the other
        // state into reused rows.
        if (item.isBusyFlag()) {
            helper.setText(R.id.status_tv, "忙碌");
            helper.setBackgroundRes(R.id.time_lv, R.drawable.shape_border_true_bg);
            helper.setTextColor(R.id.status_tv, mContext.getResources().getColor(R.color.text_color4));
        } else {
            helper.setText(R.id.status_tv, "空闲");
            helper.setBackgroundRes(R.id.time_lv, R.drawable.shape_border_bg);
            helper.setTextColor(R.id.status_tv, mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
