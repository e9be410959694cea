/*
 * Binds a coupon row: the name, the threshold and reduction as "满X减Y", the validity range, and the
 * delete button as a child click target.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.YouhuijuanListBean;

import java.util.List;

/**
 * Coupon rows: name, "满X减Y", the valid dates and a delete button.
 */
public class YouhuijuanListItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
    Context mContext;

    public YouhuijuanListItemAdapter(List<YouhuijuanListBean> data, Context mContext) {
        super(R.layout.activity_youhuijuan_list_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
        helper.addOnClickListener(R.id.delete_tv);
        helper.setText(R.id.name_tv, item.getName());
        // Values are concatenated as returned, so 100 and 20 give "满100减20".
        helper.setText(R.id.money_tv, "满" + item.getFullMinPrice() + "减" + item.getReductionAmount());
        // Start and end are joined with " 至 " unchanged, so the format shown is whatever the bean
        // holds.
        helper.setText(R.id.time_tv, item.getStartTime() + " 至 " + item.getEndTime());
    }
}
