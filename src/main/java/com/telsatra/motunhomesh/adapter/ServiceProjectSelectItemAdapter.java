/*
 * Binds a selectable project row: the tick icon from checkFlag, the first photo, the name, the
 * price per visit and the duration in minutes. Taps on check_lv reach the host through the
 * child-click listener.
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
 * A shop project with a tick box (check_lv) showing whether the technician offers it.
 */
public class ServiceProjectSelectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;

    public ServiceProjectSelectItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.service_project_select_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView selectImg = helper.getView(R.id.select_img);
        // Chosen from checkFlag on every bind, so after the host changes the flag the row must be
        // rebound to show it.
        selectImg.setImageResource(item.isCheckFlag() ? R.mipmap.cz_on : R.mipmap.cz_off);
        // photo holds comma-joined paths; the first is shown.
        String photo = CheckUtils.checkStringNoNull(item.getPhoto()) ? item.getPhoto().split(",")[0] : "";
        // When the photo check fails, only the IMAGE_URL base is loaded; otherwise "a.jpg,b.jpg"
        // loads IMAGE_URL + "a.jpg".
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, helper.getView(R.id.image));
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        helper.addOnClickListener(R.id.check_lv);
    }
}
