/*
 * Binds an order row: the order number, a status label picked by an if-chain on getStatus(), and
 * the action button whose text and visibility follow the same status. The adapter only registers
 * the button as a child click target; the host's item-child-click listener receives the taps and
 * decides what a tap does.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.OrderListBean;

import java.util.List;

/**
 * One order row: number, status label and the action button accept_order_tv, whose meaning
 * OrderListFragment takes from the same status: 1 accept, 2 change technician, 4 delete. Other
 * statuses have no action, so the button is hidden.
 */
public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Used to read the string resources for the label and the button text.
     */
    Context mContext;

    public OrderListItemAdapter(List<OrderListBean> data, Context mContext) {
        super(R.layout.fragment_order_list_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.order_number_tv, item.getNo());
        // Labels as in OrderDetailsInfoItemAdapter.
        int label = R.string.order_text38;
        if (item.getStatus() == 1) {
            label = R.string.order_text39;
        } else if (item.getStatus() == -2) {
            label = R.string.order_text42;
        } else if (item.getStatus() == 3) {
            label = R.string.order_text41;
        } else if (item.getStatus() == 4) {
            label = R.string.order_text40;
        } else if (item.getStatus() == 2) {
            label = R.string.order_text49;
        } else if (item.getStatus() == 2.5) {
            label = R.string.order_text56;
        } else if (item.getStatus() == 2.6) {
            label = R.string.order_text57;
        }
        helper.setText(R.id.status_tv, mContext.getResources().getString(label));

        TextView acceptOrderTv = helper.getView(R.id.accept_order_tv);
        // Reset to visible on every bind because rows are recycled: a row hidden for another
        // status would otherwise stay hidden when reused for status 1, 2 or 4.
        acceptOrderTv.setVisibility(View.VISIBLE);
        if (item.getStatus() == 1) {
            acceptOrderTv.setText(mContext.getResources().getString(R.string.orders_accept));
        } else if (item.getStatus() == 2) {
            acceptOrderTv.setText(mContext.getResources().getString(R.string.orders_change_technician));
        } else if (item.getStatus() == 4) {
            acceptOrderTv.setText(mContext.getResources().getString(R.string.order_text05));
        } else {
            acceptOrderTv.setVisibility(View.GONE);
        }
        // Registered even when the button is gone; a view that is gone receives no taps, so only
        // rows with an action report clicks.
        helper.addOnClickListener(R.id.accept_order_tv);
    }
}
