/*
 * Lets the user choose which of the merchant's service projects a technician offers. All of the
 * merchant's projects are fetched by merchantId on pull-to-refresh. onDataSuccess pre-checks those
 * whose id appears in the "list" extra passed in by ServiceProjectActivity, and tapping an item's
 * check_lv toggles its flag. The "确定" title action collects the checked ids and sends them with
 * the uid through onSetTechnician. onSetTechnicianSuccess then toasts and finishes, returning to
 * the caller, which reloads in onResume.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ServiceProjectSelectItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianServiceProjectContract;
import com.telsatra.motunhomesh.businessmodel.presenter.TechnicianServiceItemsPresenter;
import com.telsatra.motunhomesh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师端服务项目选择
 */
public class ServiceSelectProjectActivity extends BaseActivity<TechnicianServiceItemsPresenter>
        implements TechnicianServiceProjectContract.serviceItemsView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    ServiceProjectSelectItemAdapter adapter;
    List<ProjectBean> list = new ArrayList<>();
    /**
     * Projects already assigned, used only for pre-checking. initViews overwrites the initial
     * empty list, and the result is null if the extra is absent, hence the null check in
     * onDataSuccess.
     */
    List<ProjectBean> selectList = new ArrayList<>();

    private String uid;

    @Override
    protected void initViews() {
        selectList = getIntent().getParcelableArrayListExtra("list");
        uid = getIntent().getStringExtra("uid");
        initTitle(true, true, "编辑项目", true, "确定");

        // Read once here and captured by the refresh listener, so a later change to the stored
        // merchantId reaches this screen only after it is reopened.
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        refreshLayout.setEnableLoadMore(false);
        // This screen's first load comes from this automatic refresh; loadData is empty.
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ServiceProjectSelectItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onGetData(merchantId, -1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_lv:
                        // Flips the flag on the bean in the shared list and redraws. The selection
                        // lives only in the beans until the confirm action reads it.
                        ProjectBean projectBean = list.get(position);
                        projectBean.setCheckFlag(!projectBean.isCheckFlag());
                        list.set(position, projectBean);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected TechnicianServiceItemsPresenter onCreatePresenter() {
        return new TechnicianServiceItemsPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_project;
    }

    @Override
    public void onDataSuccess(List<ProjectBean> data) {
        // Pre-checks items by matching ids; for example, with fetched ids A, B and C and a passed
        // list holding only B, only B gets checkFlag true. Flags that fetched beans already carry
        // are left as they come, and the nested loops make fetched × passed comparisons.
        if (selectList != null) {
            for (ProjectBean projectBean : data) {
                for (ProjectBean projectBean1 : selectList) {
                    if (projectBean.getId().equals(projectBean1.getId())) {
                        projectBean.setCheckFlag(true);
                    }
                }
            }
        }

        // Clearing and refilling keeps the adapter's list reference. Any toggles made on the
        // previous beans are discarded along with those beans.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onTechnicianProjectSuccess(List<ProjectBean> data) {

    }

    @Override
    public void onSetTechnicianSuccess() {
        MyToast.s("设置成功");
        finish();
    }

    @Override
    public void onFail() {
        // Only the refresh animation is stopped; a failed save leaves the screen open with its
        // current selection.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.right_text)
    public void onViewClicked() {
        // Builds the id list from checked beans in display order; for example, with A and C
        // checked, keys is [A, C]. An empty selection is rejected with a toast and nothing is
        // sent.
        List<String> keys = new ArrayList<>();
        for (ProjectBean projectBean : list) {
            if (projectBean.isCheckFlag()) {
                keys.add(projectBean.getId());
            }
        }
        if (keys.size() > 0) {
            mPresenter.onSetTechnician(uid, keys);
        } else {
            MyToast.s("当前服务项目个数为0，请至少选择一个服务项目！");
        }
    }
}
