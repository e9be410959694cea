/*
 * Lists HeiMingDanBean entries, each row with an avatar, two text lines and a cancel_lahei_tv
 * button. Taps on that button reach the host through the item-child click mechanism.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.HeiMingDanBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

public class HeimingdanItemAdapter extends BaseQuickAdapter<HeiMingDanBean, BaseViewHolder> {
    Context mContext;

    public HeimingdanItemAdapter(List<HeiMingDanBean> data, Context mContext) {
        super(R.layout.activity_heimingdan_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeiMingDanBean item) {
        helper.addOnClickListener(R.id.cancel_lahei_tv);
        // Both nike_tv and mobile_tv receive getUserMobile, so the two lines show the same text.
        helper.setText(R.id.nike_tv,item.getUserMobile());
        helper.setText(R.id.mobile_tv,item.getUserMobile());
        ImageView photo_img = helper.getView(R.id.photo_img);
        // The avatar path is appended to IMAGE_URL. icon_default_photo is passed twice as the
        // extra image arguments, so the same default image appears in whichever cases ImageManager
        // uses them for.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getUserAvatar(), photo_img, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
    }

}
