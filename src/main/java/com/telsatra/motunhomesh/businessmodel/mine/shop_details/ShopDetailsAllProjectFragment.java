/*
 * Lists every service project of the current merchant in a vertical RecyclerView. updateViews
 * reads the merchant id from shared preferences, asks ServiceItemsPresenter for the projects, and
 * attaches an adapter built over the fragment's own list. The answer arrives in onDataSuccess,
 * which refills that same list and notifies the adapter.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ShopDetailsProjectItemAdapter;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.contract.ServiceItemsContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ServiceItemsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺-项目
 */

public class ShopDetailsAllProjectFragment extends BaseFragment<ServiceItemsPresenter> implements ServiceItemsContract.serviceItemsView {


    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;
    /**
     * The same list object is passed to the adapter's constructor, so it is refilled in place and
     * never reassigned.
     */
    List<ProjectBean> list = new ArrayList<>();
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;

    public static ShopDetailsAllProjectFragment newInstance() {
        ShopDetailsAllProjectFragment fragment = new ShopDetailsAllProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_allproject;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // -1 is passed as the presenter's second argument, together with the merchant id.
        mPresenter.onGetData(merchantId,-1);
        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(list, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);


    }

    @Override
    protected ServiceItemsPresenter onCreatePresenter() {
        return new ServiceItemsPresenter(mContext);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> list) {
        // A null or empty answer leaves the previous items on screen; only a non-empty list
        // replaces them.
        if(list != null && list.size() > 0){
            this.list.clear();
            this.list.addAll(list);
            shopDetailsProjectItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int errorCode) {

    }

    @Override
    public void onDelSuccess() {

    }
}
