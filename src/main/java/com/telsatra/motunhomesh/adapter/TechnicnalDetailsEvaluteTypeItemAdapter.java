/*
 * Binds one review-type tab: its name, plus a border and text colour chosen by isSelect(). The
 * layout and styling match the tag chips, but the text carries no count.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.EvaluateTypeBean;

import java.util.List;

/**
 * The review type tabs (all, with content, positive, negative); the selected one is highlighted.
 */
public class TechnicnalDetailsEvaluteTypeItemAdapter extends BaseQuickAdapter<EvaluateTypeBean, BaseViewHolder> {
    Context mContext;

    public TechnicnalDetailsEvaluteTypeItemAdapter(List<EvaluateTypeBean> data, Context mContext) {
        super(R.layout.activity_evaluate_type_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTypeBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Both branches set the background and the colour, so recycled tabs show only their own
        // state. Moving the highlight means updating each item's select flag and rebinding.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_border_true_bg);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_color4));
        } else {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_border_bg);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
