/*
 * Lists the current merchant's technicians. When change_tv in a row is tapped, it asks the
 * presenter to move the order to that technician. The list field backs the adapter:
 * onTechnicianSuccess refills it in place, and the click handler reads the tapped row's technician
 * from it by position. A failure only closes the progress dialog and leaves the list open for
 * another pick.
 */
package com.telsatra.motunhomesh.businessmodel.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ChangeOrderTechnicianItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.ChangeTechnicianContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ChangeTechnicianPresenter;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 更换技师: the shop's technicians; change_tv on one hands the order (extra "orderId") to them.
 * Success returns RESULT_OK (the details reload) and posts OrderSucessEventBus (the lists reload).
 */
public class ChangeOrderTechnicianActivity extends BaseActivity<ChangeTechnicianPresenter> implements ChangeTechnicianContract.changeTechnicianView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    List<TechnicianBean> list = new ArrayList<>();
    ChangeOrderTechnicianItemAdapter adapter;
    String orderId;
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_change_order_technician;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "更换技师");
        // Read once at creation; every change request uses this value.
        orderId = getIntent().getStringExtra("orderId");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChangeOrderTechnicianItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on other child views in the row are ignored.
                if (view.getId() == R.id.change_tv) {
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    // position indexes the same list the adapter shows, so it names the tapped
                    // technician.
                    mPresenter.onChangeTechnician(orderId, list.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The stored merchantId is sent as a one-item list, together with -1.
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetListData(Collections.singletonList(merchantId), -1);
    }

    @Override
    protected ChangeTechnicianPresenter onCreatePresenter() {
        return new ChangeTechnicianPresenter(mContext);
    }

    @Override
    public void onTechnicianSuccess(List<TechnicianBean> technicians) {
        // clear followed by addAll keeps the adapter's list object, so notifyDataSetChanged
        // redraws the new rows.
        list.clear();
        list.addAll(technicians);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The event is posted on the default bus before finish, so screens that subscribe to it
        // can refresh.
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        // RESULT_OK tells the calling screen the order changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
