/*
 * Lists the current merchant's blacklist entries and lets each one be removed. initViews reads
 * merchantId from shared preferences and asks the presenter for the list, and onListSuccess
 * replaces the adapter's backing list. Tapping a row's cancel control sends that entry's id to the
 * presenter. onCancelSuccess then shows a toast and fetches the whole list again, so the removed
 * row disappears only once the reload arrives.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.HeimingdanItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.HeiMingDanBean;
import com.telsatra.motunhomesh.businessmodel.contract.HeiMingDanContract;
import com.telsatra.motunhomesh.businessmodel.presenter.HeimingDanPresenter;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class HeiMingDanActivity extends BaseActivity<HeimingDanPresenter> implements HeiMingDanContract.heimingdanView {
    /**
     * Handed to the adapter by reference; it is refilled in place and the adapter is notified.
     */
    List<HeiMingDanBean> heiMingDanBeanList = new ArrayList<>();
    HeimingdanItemAdapter heimingdanItemAdapter;
    String merchantId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_heimingdan;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "黑名单");
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetList(merchantId);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        heimingdanItemAdapter = new HeimingdanItemAdapter(heiMingDanBeanList, mContext);
        recyclerview.setAdapter(heimingdanItemAdapter);
        heimingdanItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so it picks the tapped entry.
                HeiMingDanBean heiMingDanBean = heiMingDanBeanList.get(position);
                switch (view.getId()) {
                    case R.id.cancel_lahei_tv:
                        mPresenter.onCancelLahei(heiMingDanBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected HeimingDanPresenter onCreatePresenter() {
        return new HeimingDanPresenter(mContext);
    }

    @Override
    public void onListSuccess(List<HeiMingDanBean> list) {
        // Clearing and adding keeps the same list object the adapter holds; an empty result leaves
        // the screen with no rows.
        heiMingDanBeanList.clear();
        heiMingDanBeanList.addAll(list);
        heimingdanItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelSuccess() {
        MyToast.s("取消成功");
        // Reloads instead of removing the row locally, so the screen reflects the list as the
        // presenter returns it.
        mPresenter.onGetList(merchantId);
    }

    @Override
    public void onFail() {

    }
}
