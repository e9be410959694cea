/*
 * Builds the cards of a project list. Each row loads the first of the project's comma-separated
 * photos from the image host, then shows the name marked as listed (已上架) or unlisted (未上架), the
 * price per session, the duration in minutes and a flow of part tags. The constructor keeps its
 * own reference to the data list, so convert can recognise the last row and reveal a trailing
 * spacer view.
 */
package com.telsatra.motunhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;
import com.telsatra.motunhomesh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CenterItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;
    List<ProjectBean> data;

    public CenterItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.fragment_center_item2, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView image = helper.getView(R.id.image);
        String photo = item.getPhoto();
        // Only the first image is used: "a.jpg,b.jpg" becomes "a.jpg", and a value with no comma
        // is used whole.
        if (CheckUtils.checkStringNoNull(photo)) {
            if (photo.contains(",")) {
                String[] split = photo.split(",");
                // split never returns null. For the string "," it returns an empty array, because
                // trailing empty strings are dropped, so this branch falls back to an empty path.
                if (split != null && split.length > 0) {
                    photo = split[0];
                } else {
                    photo = "";
                }
            }
        }
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + photo, image);
        /**名称*/
        if (item.isShow()) {
            helper.setText(R.id.name_tv, item.getName() + "(已上架)");
        } else {
            helper.setText(R.id.name_tv, item.getName() + "(未上架)");
        }
        // Price and length go straight into the labels "元 / 次" (yuan per session) and "分钟"
        // (minutes). For example, price 98 and length 60 give "98元 / 次" and "60分钟".
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        FlowLayout flow = helper.getView(R.id.flow);
        // The tag click callback has an empty body, so tapping a tag does nothing.
        flow.setViews(item.getPartList(), new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {

            }
        });
        View view = helper.getView(R.id.view);
        // Comparing against the stored list's size shows the spacer under the final row only. With
        // 5 projects, only position 4 shows it, and every other row hides it again so recycled
        // views don't carry it over.
        if (helper.getAdapterPosition() == data.size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new fixed list of seven tag strings on each call, with the repeated entries kept.
     */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("全身");
        list.add("特别舒服");
        list.add("手法适中");
        list.add("全身");
        list.add("伤身");
        list.add("伤身");
        list.add("伤身");
        return list;
    }

}
