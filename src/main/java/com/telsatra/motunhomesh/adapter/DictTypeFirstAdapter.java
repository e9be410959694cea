/*
 * Shows first-level dictionary types as a list of titles and forwards a tapped item to the
 * callback set through setOnDictClick. Each bind attaches a fresh click listener to the row that
 * captures that row's item.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictType;

import java.util.List;

public class DictTypeFirstAdapter extends BaseQuickAdapter<DictType, BaseViewHolder> {
    Context mContext;
    public DictTypeFirstAdapter(List<DictType> data, Context mContext) {
        super(R.layout.activity_dict_type_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictType item) {
        helper.setText(R.id.title_tv,item.getValue());
        // Setting the listener in convert rather than once per holder makes a recycled row report
        // the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The callback is read at click time, so a listener set after binding still
                 // fires, and taps are ignored while none is set.
                 if(onDictClick!=null){
                     onDictClick.onDictClickListener(item);
                 }
            }
        });

    }

    private OnDictClick onDictClick;

    public interface OnDictClick{
        void onDictClickListener(DictType item);
    }

    public void setOnDictClick(OnDictClick onDictClick) {
        this.onDictClick = onDictClick;
    }
}
