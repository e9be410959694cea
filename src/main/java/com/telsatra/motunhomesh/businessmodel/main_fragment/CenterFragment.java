/*
 * Shows the current merchant's service items in a pull-to-refresh list and lets the user add, open
 * or delete them. On a refresh, the presenter's onGetData is called, and its answer comes back
 * through onDataSuccess or onFail. A long press stores the chosen item in delProject and opens a
 * confirm popup. Confirming calls onDelProject and shows a loading dialog, and onDelSuccess then
 * reloads the list. The list field is shared with the adapter, so every update changes it in place
 * and then notifies the adapter.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.CenterItemAdapter;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.ProjectBean;
import com.telsatra.motunhomesh.businessmodel.center.AddProjectActivity;
import com.telsatra.motunhomesh.businessmodel.contract.ServiceItemsContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ServiceItemsPresenter;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项界面
 */
public class CenterFragment extends BaseFragment<ServiceItemsPresenter> implements  ServiceItemsContract.serviceItemsView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.add_tv)
    TextView addTv;

    /**
     * The adapter is built on this same instance, so the click handlers can look up an item by its
     * adapter position with list.get.
     */
    List<ProjectBean> list = new ArrayList<>();
    CenterItemAdapter centerItemAdapter;
    String merchantId;
    /**
     * Holds the long-pressed item until the popup's confirm button sends its id to the presenter.
     */
    ProjectBean delProject;
    DialogPopwindow dialogPopwindow;
    /**
     * The loading dialog shown while a delete runs. It is null until the first delete is
     * confirmed, which is why the callbacks check it before dismissing.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // Without a stored merchant id, the method returns before the list, adapter and listeners
        // are set up, so nothing is loaded or shown.
        if (!CheckUtils.checkStringNoNull(merchantId)) return;
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        centerItemAdapter = new CenterItemAdapter(list, mContext);
        recyclerview.setAdapter(centerItemAdapter);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down and autoRefresh both reload through this listener. onDelSuccess
                // makes the same call directly.
                mPresenter.onGetData(merchantId,-1);
            }
        });
        centerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item opens the edit screen with that item as a Parcelable under
                // "projectBean". The add button opens the same activity with no extras.
                ProjectBean projectBean = list.get(position);
                Intent intent = new Intent(mContext, AddProjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean",projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        centerItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                delProject = list.get(position);
                // Both popup buttons report to onClickListener below, which tells them apart by
                // view id.
                dialogPopwindow = new DialogPopwindow(mContext,onClickListener,mContext.getResources().getString(R.string.center_text20),mContext.getResources().getString(R.string.cancel),mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER,0,0);
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    // The request is sent first and the loading dialog is created after it. The
                    // dialog is closed again in onDelSuccess or onFail.
                    mPresenter.onDelProject(delProject.getId());
                    dialog = CommonUtils.getDialog(mContext,"删除中");
                    break;
            }
        }
    };

    @Override
    protected ServiceItemsPresenter onCreatePresenter() {
        return new ServiceItemsPresenter(mContext);
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddProjectActivity.class));
    }

    @Override
    public void onDataSuccess(List<ProjectBean> datas) {
        // A null result leaves the list and the visibility of both views as they were, but the
        // refresh is still finished below.
        if (datas != null){
            list.clear();
            // For example, three items show the list and hide the empty layout, and zero items do
            // the opposite. The old contents are cleared either way.
            if (datas.size() > 0){
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }else {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            list.addAll(datas);
            centerItemAdapter.notifyDataSetChanged();
        }
        // The binding's unbind sets refresh to null; answers after it don't reach here.
        if (refresh != null) refresh.finishRefresh();
    }

    @Override
    public void onDelSuccess() {
        if (dialog != null) dialog.dismiss();
        // Reloads the list from the server so the deleted item disappears, instead of removing it
        // locally.
        mPresenter.onGetData(merchantId,-1);
    }

    @Override
    public void onFail(int flag) {
        // One failure path serves both loading and deleting: it closes any delete dialog and ends
        // any running refresh. The flag is ignored.
        if (dialog != null) dialog.dismiss();
        if (refresh != null) refresh.finishRefresh();
    }

    /**
     * Lets callers outside the fragment start a refresh, which reaches the presenter through the
     * refresh listener.
     */
    public void setOnData(){
        refresh.autoRefresh();
    }
}
