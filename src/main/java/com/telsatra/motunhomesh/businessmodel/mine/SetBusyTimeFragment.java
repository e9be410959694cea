/*
 * Shows one date's hour slots in a four-column grid and toggles a slot's busy state through the
 * server. newInstance packs the slots and the date into the arguments, initViews unpacks them, and
 * updateViews builds the grid over that same list. A tap records the slot in selectBean and asks
 * the presenter, whose onSuccess callback flips that slot and redraws.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.SetBusyTimeItemAdapter;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.TimeBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetBusyTimeFragmentContract;
import com.telsatra.motunhomesh.businessmodel.presenter.SetBusyTimeFragmentPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The hour slots of one date. Tapping a slot asks the server to mark it busy, or free when it is
 * busy already; the slot changes once the server agrees.
 */
public class SetBusyTimeFragment extends BaseFragment<SetBusyTimeFragmentPresenter> implements SetBusyTimeFragmentContract.setbusyTimeView {
    /**
     * Replaced by the arguments' list in initViews; the adapter and the click handler read the
     * same list, so a tapped position indexes it directly.
     */
    List<TimeBean> list = new ArrayList<>();
    SetBusyTimeItemAdapter adapter;
    String date;
    /**
     * The slot whose change is waiting for the server's answer.
     */
    TimeBean selectBean;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public static SetBusyTimeFragment newInstance(List<TimeBean> list, String date) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList, as SetBusyTineActivity does.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        args.putString("date", date);
        SetBusyTimeFragment fragment = new SetBusyTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_set_busy_time;
    }

    @Override
    protected SetBusyTimeFragmentPresenter onCreatePresenter() {
        return new SetBusyTimeFragmentPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // The adapter built in updateViews uses whatever list is held here at that moment.
        list = getArguments().getParcelableArrayList("list");
        date = getArguments().getString("date");
    }

    @Override
    protected void updateViews() {
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SetBusyTimeItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectBean = list.get(position);
                String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                // The requested state is the opposite of the current one, sent for a single hour:
                // a free slot at "10:00" asks for busy=true with ["10:00"] on this date.
                mPresenter.onSetBusy(!selectBean.isBusyFlag(), date, merchantId, Collections.singletonList(selectBean.getTime()));
            }
        });
    }

    @Override
    public void onSuccess() {
        if (selectBean != null) {
            // Flips rather than sets the flag, mirroring the request sent on tap; a null
            // selectBean means no slot has been tapped yet.
            selectBean.setBusyFlag(!selectBean.isBusyFlag());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the slot keeps its old state.
     */
    @Override
    public void onFail() {

    }
}
