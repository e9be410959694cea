/*
 * Lists technicians, each row showing the avatar loaded from the image host, the nickname and a
 * contact line prefixed with "联系方式:" (contact). The change button is registered as a child click,
 * so the hosting screen's item-child listener receives the tap together with the row position.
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

public class ChangeOrderTechnicianItemAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {
   Context mContext;
    public ChangeOrderTechnicianItemAdapter(List<TechnicianBean> data, Context mContext) {
        super(R.layout.activity_change_order_technician_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        ImageView photo_img=helper.getView(R.id.photo_img);
        // The avatar value is appended directly to IMAGE_URL, so it is expected to be a path
        // relative to that host.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + item.getAvatar(), photo_img);
        helper.setText(R.id.nike_name,item.getNickname());
        helper.setText(R.id.mobile_tv,"联系方式:"+item.getMobile());
        // addOnClickListener routes taps on change_tv to the adapter's OnItemChildClickListener
        // rather than handling them in this class.
        helper.addOnClickListener(R.id.change_tv);


    }

}
