/*
 * Displays dictionary entries as tag cells showing getValue, with a highlighted border when the
 * bean's selection flag is set and a plain border otherwise. The text colour is left to the
 * layout.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.List;

public class MyBianQianItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;

    public MyBianQianItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_mybianqian_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        if (item.isSelectFlag()) {
            helper.setBackgroundRes(R.id.bianqian_tv, R.drawable.shape_border_true_bg);
        }else{
            helper.setBackgroundRes(R.id.bianqian_tv, R.drawable.shape_border_bg);
        }
        helper.setText(R.id.bianqian_tv, item.getValue());

    }

}
