/*
 * Lists weekdays, each row showing the bean's label beside an on/off icon that mirrors its
 * selection flag. Nothing here changes the flag, so a row reflects the flag as it was when that
 * row was last bound.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;

import java.util.List;

public class BusinessWeekItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;
    public BusinessWeekItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_business_hours_week_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        ImageView select_img=helper.getView(R.id.select_img);
        // Both branches set an image, so a recycled row never shows the icon of the day it held
        // before.
        if(item.isSelectFlag()){
            select_img.setImageResource(R.mipmap.cz_on);
        }else{
            select_img.setImageResource(R.mipmap.cz_off);
        }
        helper.setText(R.id.week_tv,item.getLabel());


    }

}
