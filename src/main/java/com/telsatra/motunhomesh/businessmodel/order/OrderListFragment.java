/*
 * Shows one paged list of orders, filtered by the type passed to newInstance, with pull-to-refresh
 * and load-more. Both gestures call OrderPresenter.onOrderListData with an offset and a status
 * string, and the presenter answers through the OrderContract.orderView callbacks below. The
 * offset skip and the list shared with the adapter are the state that links requests to replies. A
 * tap on an item's action button stores the order and an action code in orderSelectBean and
 * operateFlag. The confirm dialog's listener later reads both to accept or delete that order.
 */
package com.telsatra.motunhomesh.businessmodel.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.OrderListItemAdapter;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.OrderListBean;
import com.telsatra.motunhomesh.businessmodel.MainActivity;
import com.telsatra.motunhomesh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomesh.businessmodel.presenter.OrderPresenter;
import com.telsatra.motunhomesh.config.Constants;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    OrderListItemAdapter adapter;
    int type;
    List<OrderListBean> list = new ArrayList<>();
    /**
     * type is stored in the arguments and read back in initViews, so the fragment has to be
     * created through this factory for getArguments to hold it.
     */
    public static OrderListFragment newInstance(int type){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * skip is the offset of the page last requested: 0 for the first page, then SIZE, 2*SIZE and
     * so on as load-more advances it.
     */
    int skip = 0;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        // Starts the refresh animation; the refresh it begins is handled by the listener
        // registered below.
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListItemAdapter(list,mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onGetOrderListSuccess replace the list instead of appending
                // to it.
                skip = 0;
                // A type of -1 sends an empty status string, meaning no filter; any other type is
                // sent as its decimal text, e.g. 2 becomes "2".
                if (type==-1){
                    mPresenter.onOrderListData(skip,"");
                }else {
                    mPresenter.onOrderListData(skip,type+"");
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset is advanced before the request; onFail subtracts it again if the page
                // does not arrive.
                skip +=Constants.SIZE;
                if (type==-1){
                    mPresenter.onOrderListData(skip,"");
                }else {
                    mPresenter.onOrderListData(skip,type+"");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list is the same object the adapter was built from, so the clicked position
                // indexes it directly.
                OrderListBean bean = list.get(position);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("orderId",bean.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the confirm dialog's listener runs later and needs this
                // order's id.
                orderSelectBean = list.get(position);
                switch (view.getId()){
                    case R.id.accept_order_tv:
                        // The action depends on status: 1 asks for confirmation to accept, 2 opens
                        // ChangeOrderTechnicianActivity for a result, 4 asks for confirmation to
                        // delete, and any other status does nothing.
                        if (orderSelectBean.getStatus()==1){
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener,mContext.getResources().getString(R.string.order_text44), mContext.getResources().getString(R.string.cancel),  mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv,Gravity.CENTER,0,0);
                            // operateFlag is set after the dialog is shown; this is safe because
                            // it is read only when the user presses the dialog's confirm button.
                            operateFlag=1;
                        }else if (orderSelectBean.getStatus()==2){
                            Intent intent = new Intent(mContext, ChangeOrderTechnicianActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId",orderSelectBean.getId());
                            intent.putExtras(bundle);
                            startActivityForResult(intent,0);
                        }
                        else if (orderSelectBean.getStatus()==4){
                            dialogPopwindow = new DialogPopwindow(mContext, onClickListener,mContext.getResources().getString(R.string.order_text52), mContext.getResources().getString(R.string.cancel),  mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv,Gravity.CENTER,0,0);
                            operateFlag=2;
                        }
                        break;
                }
            }
        });
    }
    private int operateFlag = 1;//1是接单，2是删除
    /**
     * Holds the number of loaded rows for type 1, which is passed on to MainActivity as its order
     * count.
     */
    private int noReceiverNum = 0;
    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    public void onGetOrderListSuccess(List<OrderListBean> bean) {
        // Only a first-page reply decides the empty state: a first page of 0 items shows nodataLv
        // and hides the list, while an empty later page leaves the current rows shown.
        if (skip==0){
            list.clear();
            // refresh is null-checked as the binding's unbind sets it to null.
            if (refresh!=null){
                refresh.finishRefresh();
            }
            if (bean.size() == 0 ){
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }else{
            if (refresh!=null){
                refresh.finishLoadMore();
            }
        }

        // Later pages are appended; a first page is added to a list just cleared above.
        list.addAll(bean);
        adapter.notifyDataSetChanged();
        // The count is the number of rows loaded so far, not a server total: after two full pages
        // it is 2*SIZE. The cast requires the host activity to be MainActivity.
        if(type == 1){
            noReceiverNum = list.size();
           ((MainActivity) getActivity()).setOrderMessageNum(noReceiverNum);
        }
    }

    /**
     * The parameter type shadows the field type; only code 0 stops the refresh or load-more
     * indicator.
     */
    @Override
    public void onFail(int type) {
        if(dialog != null)
            dialog.dismiss();
        if(type==0){
            if (skip == 0){
                refresh.finishRefresh();
            }else {
                // The failed page is asked for again by the next load-more.
                skip -= Constants.SIZE;
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onReceiveOrderSuccess() {
        if(dialog != null)
            dialog.dismiss();
        ((MainActivity)getActivity()).refreshOrder();//刷新
    }

    @Override
    public void onDelOrderSuccess() {
        if(dialog != null)
            dialog.dismiss();
        // After a delete the first page is reloaded, so the deleted row goes away and the list
        // starts again at offset 0.
        skip = 0;
        if (type==-1){
            mPresenter.onOrderListData(skip,"");
        }else {
            mPresenter.onOrderListData(skip,type+"");
        }
    }
    OrderListBean orderSelectBean;
    DialogPopwindow dialogPopwindow;
    /**
     * One listener serves both buttons of the confirm popup, told apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if(operateFlag==1){
                        // The loading dialog is stored in the field before the request, so the
                        // success and failure callbacks can dismiss it.
                        dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.order_text51));
                        mPresenter.onReceiveOrder(orderSelectBean.getId());
                    }else if(operateFlag == 2){
                        dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.order_text51));
                        mPresenter.onDelOrder(orderSelectBean.getId());
                    }

                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Created when an accept or delete is confirmed and dismissed by the presenter's callbacks; it
     * stays null until the first confirmation.
     */
    ZLoadingDialog dialog;

    @Override
    protected void updateViews() {

    }

    /**
     * Lets other code reload the first page; it does nothing while mPresenter is null.
     */
    public void onRefreshData(){
        skip = 0;
        if (type==-1){
            if (mPresenter!=null)
            mPresenter.onOrderListData(skip,"");
        }else {
            if (mPresenter!=null)
            mPresenter.onOrderListData(skip,type+"");
        }
    }
}
