/*
 * Renders selectable dictionary labels as bordered text cells, styling each one by the bean's
 * selection flag. The adapter keeps no selection state of its own, so a changed flag shows only
 * after that row is bound again and convert restyles it.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.List;

public class AddProjectItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;
    public AddProjectItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_add_project_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        helper.setText(R.id.name_tv,item.getLabel());
        // Each branch sets both the background and the text colour, so a recycled row never keeps
        // the previous item's styling.
        if(item.isSelectFlag()){
            helper.setBackgroundRes(R.id.name_tv,R.drawable.shape_border_true_bg);
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color4));
        }else{
            helper.setBackgroundRes(R.id.name_tv,R.drawable.shape_border_bg);
            helper.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color2));
        }

    }

}
