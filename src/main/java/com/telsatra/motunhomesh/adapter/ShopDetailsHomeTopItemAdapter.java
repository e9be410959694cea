/*
 * Binds a technician cell of the shop preview's top grid: the avatar, fetched by ImageManager from
 * IMAGE_URL plus the avatar path, and the nickname. It registers no click targets.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.MechanicListBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

/**
 * The shop preview's technician row: avatar and nickname, one cell of the 5-column grid.
 */
public class ShopDetailsHomeTopItemAdapter extends BaseQuickAdapter<MechanicListBean, BaseViewHolder> {
    Context mContext;

    public ShopDetailsHomeTopItemAdapter(List<MechanicListBean> data, Context mContext) {
        super(R.layout.fragment_shop_details_home_top_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanicListBean item) {
        ImageView photo_img = helper.getView(R.id.photo_img);
        // No placeholder or error image is passed, unlike the review and technician-list rows. A
        // null avatar is appended as the text "null".
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), photo_img);
        helper.setText(R.id.name_tv, item.getNickname());
    }
}
