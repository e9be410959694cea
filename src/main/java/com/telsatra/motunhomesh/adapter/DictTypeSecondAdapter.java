/*
 * Follows the same pattern one level down: lists a dictionary type's ListBean children by value
 * and hands the tapped child to an OnDictClick callback. This OnDictClick is a separate nested
 * interface typed to ListBean, so each level needs its own listener.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictType;

import java.util.List;

public class DictTypeSecondAdapter extends BaseQuickAdapter<DictType.ListBean, BaseViewHolder> {
    private Context mContext;
    public DictTypeSecondAdapter(List<DictType.ListBean> data, Context mContext) {
        super(R.layout.activity_dict_type_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictType.ListBean item) {
        helper.setText(R.id.title_tv,item.getValue());
        // The listener is replaced on every bind, so after recycling a row always reports the
        // child it is showing now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is checked when the tap happens, so with no callback set the tap is
                // dropped silently.
                if(onDictClick!=null){
                    onDictClick.onDictClickListener(item);
                }
            }
        });

    }

    private OnDictClick onDictClick;

    public interface OnDictClick{
        void onDictClickListener( DictType.ListBean item);
    }

    public void setOnDictClick(OnDictClick onDictClick) {
        this.onDictClick = onDictClick;
    }
}
