/*
 * Renders an order's log entries as rows, each pairing a status caption taken from string
 * resources with the entry's creation date. convert maps the numeric status to one of eight
 * captions through a chain of equality tests.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsInfoItemAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderLogListBean, BaseViewHolder> {
    Context mContext;

    public OrderDetailsInfoItemAdapter(List<OrderDetailsBean.OrderLogListBean> data, Context mContext) {
        super(R.layout.activity_order_details_info_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderLogListBean item) {
        // The statuses checked are 0, 1, -2, 3, 4, 2, 2.5 and 2.6, each mapped to its own
        // order_text string. Any other status leaves name_tv untouched, so the row keeps whatever
        // text that view already held.
        if (item.getStatus() == 0) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text38));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text39));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text42));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text41));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text40));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text49));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text56));
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text57));
        }

        // createDate is shown as received, with no date formatting applied.
        helper.setText(R.id.time_tv, item.getCreateDate());
    }
}
