/*
 * Shows a merchant's customer reviews, with two filter grids above a review list. Setup reads
 * merchantId from shared preferences and asks the presenter for the summary counts and for the
 * first page of reviews. onCommentSuccess later fills the four-column type grid and the
 * three-column tag grid, and onSuccess fills the list. Each filter tap marks one item as selected,
 * stores its value in type or biaoqian, resets skip to 0 and requests again with both filters, so
 * a type choice and a tag choice combine. skip tells onSuccess whether to replace the list or
 * append to it.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.TechnicianDetailsEaluteContentItemAdapter;
import com.telsatra.motunhomesh.adapter.TechnicianDetailsEvaluteBiaoqianItemAdapter;
import com.telsatra.motunhomesh.adapter.TechnicnalDetailsEvaluteTypeItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.AddEvaluateBean;
import com.telsatra.motunhomesh.bean.CommentContentBean;
import com.telsatra.motunhomesh.bean.CommentNumsDataBean;
import com.telsatra.motunhomesh.bean.EvaluateTypeBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.telsatra.motunhomesh.businessmodel.order.OrderDetailsActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.TechnicianDetailsEvalutePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity<TechnicianDetailsEvalutePresenter> implements TechnicianDetailsEvaluteContract.evaluteListView {


    @BindView(R.id.type_rlv)
    RecyclerView typeRlv;
    @BindView(R.id.biaoqian_rlv)
    RecyclerView biaoqianRlv;
    @BindView(R.id.content_rlv)
    RecyclerView contentRlv;
    TechnicnalDetailsEvaluteTypeItemAdapter technicnalDetailsEvaluteTypeItemAdapter;
    TechnicianDetailsEvaluteBiaoqianItemAdapter technicianDetailsEvaluteBiaoqianItemAdapter;
    TechnicianDetailsEaluteContentItemAdapter technicianDetailsEaluteContentItemAdapter;
    /**
     * Backing lists are handed to the three adapters by reference; the code changes them in place
     * and then calls notifyDataSetChanged instead of giving the adapters new lists.
     */
    List<AddEvaluateBean> biaoqianList=new ArrayList<>();
    List<EvaluateTypeBean> typelist=new ArrayList<>();
    List<CommentContentBean> contentList=new ArrayList<>();

    /**
     * Current type filter sent to onGetData: null until a type is tapped, then "" for the first
     * grid item or "1" to "3" for the others.
     */
    String type=null;
    /**
     * Current tag filter, the name of the last tapped tag; it starts empty.
     */
    String biaoqian="";
    String merchantId;
    /**
     * Passed unchanged to every onGetData call; nothing here modifies it.
     */
    int size = -1;
    /**
     * Paging offset sent with each request; 0 means the response starts a fresh list, and any
     * other value means it is appended.
     */
    int skip = 0;
    /**
     * Set only by onRefresh(SmartRefreshLayout), so that onSuccess can end that layout's refresh
     * animation; it is null until then.
     */
    SmartRefreshLayout homeRefresh;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_details_evaluate;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"评价中心");
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // Two separate requests: counts and tags come back through onCommentSuccess, reviews
        // through onSuccess, and each callback writes only its own lists.
        mPresenter.onGetComment(merchantId);
        mPresenter.onGetData(type, biaoqian, merchantId, size, skip);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });

        refreshLayout.setEnableRefresh(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Four columns, one for each entry onCommentSuccess adds: all, with content, positive,
        // negative.
        typeRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        technicnalDetailsEvaluteTypeItemAdapter = new TechnicnalDetailsEvaluteTypeItemAdapter(typelist, mContext);
        typeRlv.setAdapter(technicnalDetailsEvaluteTypeItemAdapter);

        technicnalDetailsEvaluteTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped one is set, so
                // exactly one type is highlighted.
                for (int j = 0; j < typelist.size(); j++) {
                    EvaluateTypeBean evaluateTypeBean = typelist.get(j);
                    evaluateTypeBean.setSelect(false);
                }
                EvaluateTypeBean evaluateTypeBean = typelist.get(position);
                evaluateTypeBean.setSelect(true);
                typelist.set(position, evaluateTypeBean);
                technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();
                // Grid position maps to the filter value; for example, tapping the third cell
                // (position 2) sends type "2". A position above 3 leaves type unchanged.
                if(position==0){
                    type="";
                }else if(position==1){
                    type="1";
                }else if(position==2){
                    type="2";
                }else if(position==3){
                    type="3";
                }
                // Resetting skip makes onSuccess clear contentList instead of appending, because
                // the results belong to a new filter.
                skip = 0;
                mPresenter.onGetData(type, biaoqian, merchantId,  size,  skip);
            }
        });


        biaoqianRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianDetailsEvaluteBiaoqianItemAdapter = new TechnicianDetailsEvaluteBiaoqianItemAdapter(biaoqianList, mContext);
        biaoqianRlv.setAdapter(technicianDetailsEvaluteBiaoqianItemAdapter);

        technicianDetailsEvaluteBiaoqianItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pattern as the type grid, but here the tapped tag's name
                // becomes the filter, and no tap leads back to the empty starting tag.
                for (int j = 0; j < biaoqianList.size(); j++) {
                    AddEvaluateBean addEvaluateBean = biaoqianList.get(j);
                    addEvaluateBean.setSelect(false);
                }
                AddEvaluateBean addEvaluateBean = biaoqianList.get(position);
                addEvaluateBean.setSelect(true);
                biaoqianList.set(position, addEvaluateBean);
                technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
                biaoqian=addEvaluateBean.getName();
                skip = 0;
                mPresenter.onGetData(type, biaoqian, merchantId,  size,  skip);
            }
        });


        // With nested scrolling off, this list does not take part in nested scrolling with any
        // enclosing scrolling view.
        contentRlv.setNestedScrollingEnabled(false);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        technicianDetailsEaluteContentItemAdapter = new TechnicianDetailsEaluteContentItemAdapter(contentList, mContext);
        contentRlv.setAdapter(technicianDetailsEaluteContentItemAdapter);

        technicianDetailsEaluteContentItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only swaps the icon on the clicked row's view; neither contentList nor the
                    // presenter is told, so the change is visual only.
                    case R.id.zan_lv:
                        ImageView zanImg = view.findViewById(R.id.zan_img);
                        zanImg.setImageResource(R.mipmap.zan_true);
                        break;
                    case R.id.select_order_tv:
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        // position indexes contentList directly, which holds because the adapter
                        // was built on this same list.
                        intent.putExtra("orderId", contentList.get(position).getOrderId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reloads from offset 0 with the current filters and keeps the given layout so that onSuccess
     * can stop its refresh indicator.
     */
    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        skip = 0;
        homeRefresh = smartRefreshLayout;
        mPresenter.onGetData(type, biaoqian, merchantId,  size,  skip);

    }

    @Override
    protected TechnicianDetailsEvalutePresenter onCreatePresenter() {
        return new TechnicianDetailsEvalutePresenter(mContext);
    }

    @Override
    public void onSuccess(List<CommentContentBean> list) {
        // skip 0 means a new result set: old rows are cleared, any pending refresh ends, and the
        // empty view replaces the list when the page has no items.
        if (skip == 0) {
            contentList.clear();
            if (homeRefresh != null) {
                homeRefresh.finishRefresh();
            }
            if(list.size()>0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else{
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // Otherwise this is an extra page, so only the load-more indicator is stopped and the
            // new rows are appended below the old ones.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        contentList.addAll(list);
        technicianDetailsEaluteContentItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCommentSuccess(CommentNumsDataBean commentNumsDataBean, List<AddEvaluateBean> list) {
        // The four summary cells are appended, after anything typelist already holds, in the fixed
        // order the click handler's positions assume. Only the first starts selected, matching the
        // first request, which has no type filter. Labels embed the count; a total of 12, for
        // example, gives "全部(12)".
        typelist.add(new EvaluateTypeBean(true, "全部(" + commentNumsDataBean.getTotal() + ")", commentNumsDataBean.getTotal() + ""));
        typelist.add(new EvaluateTypeBean(false, "有内容(" + commentNumsDataBean.getContent() + ")", commentNumsDataBean.getContent() + ""));
        typelist.add(new EvaluateTypeBean(false, "好评(" + commentNumsDataBean.getPositive() + ")", commentNumsDataBean.getPositive() + ""));
        typelist.add(new EvaluateTypeBean(false, "差评(" + commentNumsDataBean.getNegative() + ")", commentNumsDataBean.getNegative() + ""));
        technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();

        // A pattern with no fixed decimals drops trailing zeros, so a nums of "5.0" shows as "5"
        // and "4.50" as "4.5"; a nums that is not a number makes parseDouble throw.
        DecimalFormat df = new DecimalFormat("###################.###########");
        for (AddEvaluateBean evaluateBean : list) {
            // Tags are copied into new beans, all unselected, instead of reusing the presenter's
            // objects.
            biaoqianList.add(new AddEvaluateBean(false, evaluateBean.getName(), df.format(Double.parseDouble(evaluateBean.getNums()))));
        }
        technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

    }
}
