/*
 * Technicians page of the shop pager: a two-column grid inside a pull-to-refresh layout with
 * load-more turned off. initViews attaches an adapter over listBeans, but nothing is requested
 * until the activity calls refreshPageData after the shop details arrive. That call asks
 * ShopDetailsTechnicianPresenter for the technicians of the current merchant, and
 * onListTechnicianSuccess replaces the list contents, notifies the adapter and ends any running
 * refresh.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ShopTechnicianItemAdapter;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.MechanicListBean;
import com.telsatra.motunhomesh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopDetailsTechnicianPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师
 */

public class ShopDetailsTechnicianFragment extends BaseFragment<ShopDetailsTechnicianPresenter> implements ShopDetailsTechnicianContract.technicianView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Passed to the adapter in initViews, then cleared and refilled in place on each answer.
     */
    List<MechanicListBean> listBeans = new ArrayList<>();
    ShopTechnicianItemAdapter adapter;

    public ShopDetailsTechnicianFragment() {
        // Required empty public constructor
    }


    public static ShopDetailsTechnicianFragment newInstance() {
        ShopDetailsTechnicianFragment fragment = new ShopDetailsTechnicianFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_technician;
    }

    @Override
    protected void initViews() {
        refresh.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ShopTechnicianItemAdapter(listBeans, mContext);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected ShopDetailsTechnicianPresenter onCreatePresenter() {
        return new ShopDetailsTechnicianPresenter(mContext);
    }


    @Override
    public void onListTechnicianSuccess(List<MechanicListBean> list) {
        // Unlike the projects page, every answer replaces the contents, so an empty answer clears
        // the grid.
        listBeans.clear();
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
        // refresh is null once the view bindings are cleared, so the check keeps a late answer
        // from touching a released view.
        if (refresh != null)
            refresh.finishRefresh();
    }

    @Override
    public void onFail(int errorCode) {

    }

    /**
     * The merchant id is wrapped as a one-element list with -1 as the second argument, which is
     * the form onGetListData takes.
     */
    public void refreshPageData() {
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        List<String> ids = new ArrayList<>();
        ids.add(merchantId);
        mPresenter.onGetListData(ids, -1);
    }
}
