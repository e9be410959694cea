/*
 * Binds a project row of the shop preview: the first photo from the comma-joined list, the name,
 * the price as "元 / 次" and the duration in minutes, with no click targets.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.List;

/**
 * A project row as customers see it in the shop preview: first photo, name, price and duration.
 */
public class ShopDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;

    public ShopDetailsProjectItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.fragment_shop_details_project_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView image = helper.getView(R.id.image);
        String photo = item.getPhoto();
        // Only the first of the comma-separated paths is shown.
        if (CheckUtils.checkStringNoNull(photo) && photo.split(",").length > 0) {
            photo = photo.split(",")[0];
        }
        // If the check fails, photo is appended unchanged, so the URL is the base followed by the
        // raw value.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, image);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
    }
}
