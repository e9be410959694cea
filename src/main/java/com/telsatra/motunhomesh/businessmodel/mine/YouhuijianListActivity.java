/*
 * Lists the stored merchant's coupons and deletes them through a presenter. initViews reads the
 * merchant id and wires the adapter to the list field, and loadData asks for the list.
 * onGetListSuccess refills that same list in place. A tap on a row's delete_tv sends that row's
 * id, after which onDelSuccess toasts and asks for the whole list again.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.YouhuijuanListItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.YouhuijuanListBean;
import com.telsatra.motunhomesh.businessmodel.contract.YouhuijuanListContract;
import com.telsatra.motunhomesh.businessmodel.presenter.YouhuijuanListPresenter;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理: the stored merchant's coupons. Deleting one asks the server and then reloads the list.
 */
public class YouhuijianListActivity extends BaseActivity<YouhuijuanListPresenter> implements YouhuijuanListContract.youhuijuanListView {
    /**
     * The adapter holds this very list, so it is cleared and refilled, never replaced.
     */
    List<YouhuijuanListBean> list = new ArrayList<>();
    YouhuijuanListItemAdapter adapter;
    /**
     * Read once in initViews and reused for every reload; empty when none is stored.
     */
    String merchantId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_youhuijuan_list;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "优惠券管理");
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new YouhuijuanListItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only delete_tv is handled; other child clicks do nothing.
                switch (view.getId()) {
                    case R.id.delete_tv:
                        mPresenter.onDelData(list.get(position).getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onGetList(merchantId);
    }

    @Override
    protected YouhuijuanListPresenter onCreatePresenter() {
        return new YouhuijuanListPresenter(mContext);
    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> beans) {
        list.clear();
        list.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelSuccess() {
        MyToast.s("删除成功");
        // The list is reloaded from the server rather than the row removed locally, so the screen
        // shows the server's list after a delete.
        mPresenter.onGetList(merchantId);
    }

    /**
     * On failure the list is left unchanged.
     */
    @Override
    public void onFail() {

    }
}
