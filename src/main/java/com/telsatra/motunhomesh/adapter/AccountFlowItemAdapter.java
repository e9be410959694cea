/*
 * Binds each account flow entry to one row of a BaseQuickAdapter list. The library inflates the
 * row layout passed to the super constructor and calls convert once per bound item, which copies
 * the entry's name, date and amount into three text views.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.AccountFlowBean;

import java.util.List;

public class AccountFlowItemAdapter extends BaseQuickAdapter<AccountFlowBean.ListBean, BaseViewHolder> {
    Context mContext;
    public AccountFlowItemAdapter(List<AccountFlowBean.ListBean> data, Context mContext) {
        super(R.layout.activity_account_flow_content_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountFlowBean.ListBean item) {
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.time_tv,item.getDate());
        // The empty-string concatenation turns the numeric amount into text, using Java's default
        // string form for its type.
        helper.setText(R.id.money_tv,""+item.getAmount());
    }

}
