/*
 * Pages through the shop's account flow with pull-to-refresh and load-more. Both gestures call the
 * presenter with a page size of Constants.SIZE and the offset held in skip. The answer comes back
 * through onSuccess or onFail, which use skip to tell whether a refresh or a load-more is
 * finishing. The list field is shared with the adapter and only changed in place.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.AccountFlowItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.AccountFlowBean;
import com.telsatra.motunhomesh.businessmodel.contract.AccountFlowContract;
import com.telsatra.motunhomesh.businessmodel.presenter.AccountFlowPresenter;
import com.telsatra.motunhomesh.config.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户流水: the shop's income and withdrawals, newest first, a page at a time.
 */
public class AccountFlowActivity extends BaseActivity<AccountFlowPresenter> implements AccountFlowContract.accountFlowView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    /**
     * The adapter shows this same list object, so notifyDataSetChanged is enough after changing
     * it.
     */
    List<AccountFlowBean.ListBean> list = new ArrayList<>();
    AccountFlowItemAdapter adapter;
    /**
     * Offset of the next page: 0 is the first page, and each load-more adds Constants.SIZE.
     */
    int skip = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_flow;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "账户流水");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AccountFlowItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        // Starts a refresh on opening; the first page is loaded by this refresh, since loadData
        // does nothing.
        refresh.autoRefresh();
        // Empty start and end dates ask for the whole flow, not a date range.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the offset also makes onSuccess treat the answer as a first page.
                skip = 0;
                mPresenter.onAccountFlow("", "", Constants.SIZE, skip);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If Constants.SIZE were 20, the second page would ask from 20 and the third from
                // 40; skip is raised before the request so the answer is handled as an appended
                // page.
                skip += Constants.SIZE;
                mPresenter.onAccountFlow("", "", Constants.SIZE, skip);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected AccountFlowPresenter onCreatePresenter() {
        return new AccountFlowPresenter(mContext);
    }

    @Override
    public void onSuccess(AccountFlowBean accountFlowBean) {
        // The first page replaces the rows and decides the empty view; later pages append.
        if (skip == 0) {
            list.clear();
            refresh.finishRefresh();
            // Only the first page decides between the empty view and the list; an empty later page
            // leaves both as they are.
            if (accountFlowBean.getList().size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            refresh.finishLoadMore();
        }
        // Runs in both cases: after the clear this loads the first page, otherwise it adds to the
        // end.
        list.addAll(accountFlowBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // Only the spinner is stopped; rows already shown stay.
        if (skip == 0) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }
}
