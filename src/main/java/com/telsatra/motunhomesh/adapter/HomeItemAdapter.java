/*
 * Home list rows: convert sets each item image's height to half of the screen width after 14
 * pixels are removed. No bean data is bound to the row.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.HomeItemBean;

import java.util.List;

/**
 * 首页列表项适配器
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {
    public HomeItemAdapter(List<HomeItemBean> data) {
        super(R.layout.fragment_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {

        ImageView image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The width comes from the application context's display metrics, in pixels. For example,
        // a 1080-pixel-wide screen gives (1080 - 14) / 2 = 533 with integer division.
        params.height = (getScreenWidth(BaseApplication.getInstance()) - 14) / 2;
        image.setLayoutParams(params);

    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
