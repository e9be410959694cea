/*
 * Shows one weekday's time slots in a four-column grid and lets the user toggle each slot's busy
 * flag by tapping it. The slot list and weekday travel through the arguments bundle built by
 * newInstance and are read back in initViews. updateViews builds the grid and relies on the parent
 * activity and list that initViews stores. The host ServiceTimeActivity shares state both ways:
 * its selectFlag is copied into the adapter, and while its peizhiFlag is set, each change to the
 * slots calls its setPeizhi. The activity can replace or reset the slots through setPeizhi and
 * clearPeizhi and read them back with getPeizhiList.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.SetServiceTimeItemAdapter;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceTimeFragment extends BaseFragment {
    /**
     * The bundle's list replaces this one in initViews, so the empty ArrayList only matters to
     * calls made before that.
     */
    List<TimeBean> list = new ArrayList<>();
    SetServiceTimeItemAdapter adapter;
    String week;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ServiceTimeActivity parentActivity;


    public static ServiceTimeFragment newInstance(List<TimeBean> list, String week) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList and throws ClassCastException
        // otherwise; the keys "list" and "week" must match those read in initViews.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        args.putString("week", week);
        ServiceTimeFragment fragment = new ServiceTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        list = getArguments().getParcelableArrayList("list");
        week = getArguments().getString("week");
        // Throws ClassCastException if any activity other than ServiceTimeActivity hosts the
        // fragment.
        parentActivity = (ServiceTimeActivity) getActivity();
    }

    @Override
    protected void updateViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SetServiceTimeItemAdapter(list, mContext);
        adapter.setSelectFlag(parentActivity.selectFlag);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag on the tapped slot is flipped in place, and list.set puts back the same
                // object, so the toggle itself is what changes the data.
                TimeBean bean = list.get(position);
                if (bean.isBusyFlag()) {
                    bean.setBusyFlag(false);
                } else {
                    bean.setBusyFlag(true);
                }
                list.set(position, bean);
                adapter.notifyDataSetChanged();
                // A tap is reported back to the activity only while its peizhiFlag is on.
                if (parentActivity.peizhiFlag) {
                    parentActivity.setPeizhi();
                }
            }
        });
    }


    public void refreshAdapter() {
        // adapter is null until updateViews has run, so an earlier call does nothing; the adapter
        // picks up the activity's current selectFlag when it is built.
        if (adapter != null) {
            adapter.setSelectFlag(parentActivity.selectFlag);
            adapter.notifyDataSetChanged();
        }

    }

    public void clearPeizhi(boolean busyFlag) {
        // For example, clearPeizhi(false) on a day with 12 slots sets all 12 flags to false,
        // redraws, and reports back like a tap when peizhiFlag is set.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBusyFlag(busyFlag);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        if (parentActivity.peizhiFlag) {
            parentActivity.setPeizhi();
        }
    }

    public List<TimeBean> getPeizhiList() {
        // Returns the live list, not a copy, so a caller's edits change this fragment's slots.
        return list;
    }

    public String getWeek() {
        return week;
    }

    public void setPeizhi(List<TimeBean> data) {
        // data must not be this same list, because clearing it first would leave the loop nothing
        // to copy.
        list.clear();
        // Copies of the slots, so that per-day edits made later stay on their own day.
        for (TimeBean timeBean : data) {
            TimeBean copy = new TimeBean();
            copy.setTime(timeBean.getTime());
            copy.setBusyFlag(timeBean.isBusyFlag());
            list.add(copy);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_service_time;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

}
