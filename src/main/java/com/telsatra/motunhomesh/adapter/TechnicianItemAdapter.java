/*
 * Binds a shop technician row: the avatar with default images, the nickname with the real name in
 * full-width parentheses, the job title, area and mobile, a popular toggle label, and five child
 * click targets. The host's item-child-click listener tells the actions apart by view id.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

/**
 * A technician of the shop, with its actions: edit the profile, the service projects and the
 * service time, mark or unmark popular, remove from the shop.
 */
public class TechnicianItemAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {
    Context mContext;

    public TechnicianItemAdapter(List<TechnicianBean> data, Context mContext) {
        super(R.layout.technician_update_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        ImageView photoImg = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
        // Full-width parentheses join the two names, so nickname "A" and name "B" give "A（B）".
        helper.setText(R.id.nike_name_tv, item.getNickname() + "（" + item.getName() + "）");
        helper.setText(R.id.job_title_tv, item.getJobTitle());
        helper.setText(R.id.city_tv, item.getAreaName());
        helper.setText(R.id.mobile_tv, item.getMobile());
        // The label names the action a tap would take: "取消热门" when the technician is already
        // popular, otherwise "设为热门". It changes only after the item's popular flag is updated and
        // the row is rebound.
        helper.setText(R.id.popular_tv, item.isPopular() ? "取消热门" : "设为热门");
        helper.addOnClickListener(R.id.edit_tv);
        helper.addOnClickListener(R.id.project_tv);
        helper.addOnClickListener(R.id.time_tv);
        helper.addOnClickListener(R.id.popular_tv);
        helper.addOnClickListener(R.id.secede_tv);
    }
}
