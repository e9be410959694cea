package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

/**
 * Photo grid of AddProjectActivity and ShopSettingActivity: the entry "add" is the add tile, every
 * other entry is a full URL or a local path, loaded as given.
 */
public class ShopAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ShopAlbumAdapter(List<String> data, Context mContext) {
        super(R.layout.shop_album_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        ImageView delete_img = helper.getView(R.id.delete_img);
        if (item.equals("add")) {
            image.setImageResource(R.mipmap.icon_add);
            delete_img.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadImage(mContext, item, image);
            delete_img.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.delete_img);
    }
}
