/*
 * Shows dictionary labels with the same row layout as the selectable project list. Every cell is
 * drawn in the selected border style, whatever the bean's flag holds.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.List;

public class AddSelectProjectItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;
    public AddSelectProjectItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_add_project_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
            // The highlighted border is applied unconditionally, and the text colour is left as
            // the layout defines it.
            helper.setBackgroundRes(R.id.name_tv,R.drawable.shape_border_true_bg);
            helper.setText(R.id.name_tv,item.getLabel());

    }

}
