/*
 * Binds one review row: the mobile, star count, text, tags, creation date and avatar. It registers
 * the like area and the view-order button as child click targets, whose taps reach the host with
 * the row position.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.CommentContentBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

/**
 * One review: the customer, the stars, the text and tags, with the like and "view order" buttons.
 */
public class TechnicianDetailsEaluteContentItemAdapter extends BaseQuickAdapter<CommentContentBean, BaseViewHolder> {
    Context mContext;

    public TechnicianDetailsEaluteContentItemAdapter(List<CommentContentBean> data, Context mContext) {
        super(R.layout.activity_evaluate_content_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentContentBean item) {
        helper.addOnClickListener(R.id.zan_lv);
        helper.addOnClickListener(R.id.select_order_tv);
        helper.setText(R.id.mobile_tv, item.getUserMobile());
        // The star count gets the "星" suffix, so 4 shows as "4星".
        helper.setText(R.id.star_tv, item.getStar() + "星");
        helper.setText(R.id.content_tv, item.getContent());
        // Tags are joined with two spaces, so ["a","b"] gives "a  b"; an empty list gives an empty
        // string.
        helper.setText(R.id.tags_tv, TextUtils.join("  ", item.getTags()));
        helper.setText(R.id.time_tv, item.getCreateDate());
        ImageView photo_img = helper.getView(R.id.photo_img);
        // icon_default_photo is passed as both the placeholder and the error image, so a missing
        // avatar still shows the default.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getUserAvatar(), photo_img, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
    }
}
