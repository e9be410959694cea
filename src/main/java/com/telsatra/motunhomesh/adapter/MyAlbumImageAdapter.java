/*
 * Shows album images from a list of strings in which the literal "add" marks the add-photo cell.
 * Every other string is passed unchanged to the image loader as its source. The add cell hides its
 * delete badge, image cells show it, and taps on the badge reach the host as item-child clicks.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

public class MyAlbumImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public MyAlbumImageAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_feed_back_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        ImageView delete_img = helper.getView(R.id.delete_img);
        // item.equals is called on the entry, so a null entry would throw a NullPointerException;
        // the list must hold non-null strings.
        if (item.equals("add")) {
            image.setImageResource(R.mipmap.icon_add);
            delete_img.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadImage(mContext, item, image);
            delete_img.setVisibility(View.VISIBLE);
        }
        // The listener is registered on every row, including the add cell, but there the badge is
        // GONE and cannot be tapped.
        helper.addOnClickListener(R.id.delete_img);
    }


}
