/*
 * Shows the service projects assigned to the technician named by the "uid" extra. The list is
 * fetched through TechnicianServiceItemsPresenter on every onResume and on pull-to-refresh.
 * onTechnicianProjectSuccess replaces the adapter's backing list in place. The "编辑" title action
 * opens ServiceSelectProjectActivity with the uid and the current list; when that screen finishes,
 * onResume here reloads so the changes appear.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.CenterItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianServiceProjectContract;
import com.telsatra.motunhomesh.businessmodel.presenter.TechnicianServiceItemsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑技师端服务项目
 */
public class ServiceProjectActivity extends BaseActivity<TechnicianServiceItemsPresenter>
        implements TechnicianServiceProjectContract.serviceItemsView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    CenterItemAdapter adapter;
    /**
     * Backing list shared with CenterItemAdapter; it is cleared and refilled rather than replaced
     * so the adapter keeps the same reference. Its ArrayList type matches what
     * putParcelableArrayList takes.
     */
    ArrayList<ProjectBean> list = new ArrayList<>();

    String uid;
    @BindView(R.id.right_text)
    TextView rightText;

    @Override
    protected void initViews() {
        initTitle(true, true, "服务项目", true, "编辑");

        uid = getIntent().getStringExtra("uid");

        // Load-more is turned off, so pull-to-refresh is the only gesture that fetches.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CenterItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same request as onResume; both paths end in onTechnicianProjectSuccess or
                // onFail, and each of those stops the refresh animation.
                mPresenter.onTechnicianProject(uid, -1, "");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected TechnicianServiceItemsPresenter onCreatePresenter() {
        return new TechnicianServiceItemsPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_project;
    }

    @Override
    public void onDataSuccess(List<ProjectBean> data) {

    }

    @Override
    public void onTechnicianProjectSuccess(List<ProjectBean> data) {
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();

        // refreshLayout is set to null by unbind, so a response arriving after the views are
        // released skips this step instead of crashing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSetTechnicianSuccess() {

    }

    @Override
    public void onFail() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume; it fires on first show and again after returning from the
        // selection screen.
        mPresenter.onTechnicianProject(uid, -1, "");
        super.onResume();
    }

    @OnClick(R.id.right_text)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ServiceSelectProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        // Passes the current projects so the selection screen can pre-check them by id.
        bundle.putParcelableArrayList("list", list);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
