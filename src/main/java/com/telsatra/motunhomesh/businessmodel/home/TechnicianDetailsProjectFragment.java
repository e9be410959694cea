/*
 * Shows a vertical list of project items, with nested scrolling off, in which at most one item is
 * marked checked. initViews fills the shared list with six blank beans through getList and hands
 * that list to the adapter. The click listener clears every flag, sets the tapped item's flag and
 * redraws the whole list. No presenter is created.
 */
package com.telsatra.motunhomesh.businessmodel.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.TechnicianDetailsProjectItemAdapter;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.TechnicianDetailsProjectBean;

import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailsProjectFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter receives this same list instance, so changing its elements and then notifying
     * the adapter is enough to refresh the rows.
     */
    List<TechnicianDetailsProjectBean> list = new ArrayList<>();
    TechnicianDetailsProjectItemAdapter adapter;

    public static TechnicianDetailsProjectFragment newInstance() {
        TechnicianDetailsProjectFragment fragment = new TechnicianDetailsProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new TechnicianDetailsProjectItemAdapter(getList(), mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps exactly one item checked. For
                // example, tapping position 2 after position 4 leaves only item 2 checked.
                for (TechnicianDetailsProjectBean bean : list) {
                    bean.setCheckFlag(false);
                }

                TechnicianDetailsProjectBean bean = list.get(position);
                bean.setCheckFlag(true);
                list.set(position,bean);
                // Redraws every row, because the previously checked row could be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends six unchecked beans to the field list and returns that same list. Each further call
     * therefore adds six more beans rather than rebuilding the list.
     */
    public List getList() {
        for (int i = 0; i < 6; i++) {
            TechnicianDetailsProjectBean technicianDetailsProjectBean = new TechnicianDetailsProjectBean();
           technicianDetailsProjectBean.setCheckFlag(false);
            list.add(technicianDetailsProjectBean);
        }
        return list;
    }

    @Override
    protected void updateViews() {

    }
}
