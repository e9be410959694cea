/*
 * Shows the shop's technicians in a pull-to-refresh list and lets the user filter, search and act
 * on them through TechnicianPresenter, which answers through the technicianView callbacks. The
 * filter state in type, position, cityId and the search box is read on every refresh. The popups
 * only change that state and call autoRefresh, whose listener sends the request. Row actions show
 * a loading dialog and send one request; success reloads the list, while onFail closes the dialog
 * and ends the refresh.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.TechnicianFirstItemAdapter;
import com.telsatra.motunhomesh.adapter.TechnicianItemAdapter;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.contract.TechnicianContract;
import com.telsatra.motunhomesh.businessmodel.presenter.TechnicianPresenter;
import com.telsatra.motunhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceProjectActivity;
import com.telsatra.motunhomesh.businessmodel.technician.ServiceTimeActivity;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianInfoActivity;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianSecView;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianUpdateFirstView;
import com.telsatra.motunhomesh.businessmodel.technician.TechnicianUpdateSecView;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 技师: the shop's technicians. 筛选 and 城市 open the filter drop-downs and 搜索 searches by
 * keyword. A row opens the technician's details; its buttons open the profile, service projects
 * and service time screens, mark it popular, or remove it from the shop.
 */
public class TechnicianUpdateFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.filter_lv)
    LinearLayout filterLv;
    @BindView(R.id.filter_city_tv)
    TextView filterCityTv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    /**
     * The options of the 筛选 drop-down. Any but the first is sent as type 1 with its position.
     */
    static final String[] FIRST_ITEMS = {"全部", "热门技师", "已认证", "审核中", "未认证"};

    /**
     * The adapter shows this list and row clicks read it by adapter position, so showList refills
     * it in place and it is never reassigned.
     */
    List<TechnicianBean> list = new ArrayList<>();
    TechnicianItemAdapter adapter;
    /**
     * Holds the shop id added in initViews and is sent with both list and search requests.
     */
    List<String> orgList = new ArrayList<>();
    String merchantId;
    /**
     * The request mode set by the 筛选 confirm handler: 0 when position is 0, otherwise 1.
     */
    int type = 0;
    /**
     * Index into FIRST_ITEMS, kept so a reopened 筛选 popup highlights the last confirmed choice;
     * click-listener parameters named position shadow it.
     */
    int position = 0;
    /**
     * Empty at start and after 重置; a city tapped in the city popup replaces it with that city's
     * id.
     */
    String cityId = "";
    /**
     * Null until onListSuccess runs; until then the 城市 button does nothing.
     */
    CityBean.DataBean cityDataBean;
    /**
     * The row whose secede_tv was tapped, held until the confirm popup's sure_tv sends its id.
     */
    TechnicianBean secedeBean;
    DialogPopwindow dialogPopwindow;
    PopupWindow popupWindow;
    /**
     * The loading dialog of the current popular or remove request; both success and failure
     * callbacks dismiss it when set.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_update;
    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // A missing preference yields an empty merchantId, which is still added to orgList and
        // sent as it is.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        orgList.add(merchantId);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        // Only pull-to-refresh is on; each reply replaces the whole list, with no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reads the search box on each refresh, so a typed keyword also narrows filter and
                // pull-to-refresh reloads.
                mPresenter.onGetListData(orgList, type, position, cityId, searchEt.getText().toString().trim());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TechnicianInfoActivity.class);
                intent.putExtra("technicianBean", list.get(position));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TechnicianBean technicianBean = list.get(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.edit_tv:
                        intent = new Intent(mContext, EditTechnicianInfoActivity.class);
                        intent.putExtra("technicianBean", technicianBean);
                        startActivity(intent);
                        break;
                    case R.id.project_tv:
                        intent = new Intent(mContext, ServiceProjectActivity.class);
                        intent.putExtra("uid", technicianBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.time_tv:
                        intent = new Intent(mContext, ServiceTimeActivity.class);
                        intent.putExtra("mechantId", merchantId);
                        intent.putExtra("uid", technicianBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.popular_tv:
                        dialog = CommonUtils.getDialog(mContext, "正在提交");
                        // Sends the opposite of the row's current flag, so one button both marks
                        // and unmarks; onSetPopularSuccess reloads the list to show the new state.
                        mPresenter.onSetPopular(technicianBean.getId(), !technicianBean.isPopular());
                        break;
                    case R.id.secede_tv:
                        // Only the row is remembered here; the request waits for the confirm
                        // popup.
                        secedeBean = technicianBean;
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener, "确定将该技师移出店铺吗？", getString(R.string.cancel), getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // autoRefresh fires the OnRefreshListener above, which makes the first list request; the
        // city tree is requested right after, independently.
        refresh.autoRefresh();
        mPresenter.onGetCity();
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Handles the two buttons of the remove-confirmation popup and is given to each
     * DialogPopwindow when it is created.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    dialog = CommonUtils.getDialog(mContext, "正在移除");
                    // Uses secedeBean, set when the popup opened, so the id sent is the confirmed
                    // row's even if the list reloaded meanwhile.
                    mPresenter.onSecedeMechnician(secedeBean.getId());
                    break;
            }
        }
    };

    @OnClick({R.id.search_tv, R.id.filter_tv, R.id.filter_city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // Sends only the shop id and keyword, ignoring type, position and cityId, and the
                // reply goes to onSearchSuccess; the next refresh sends the keyword together with
                // those filters.
                mPresenter.onGetSearchData(orgList, searchEt.getText().toString().trim());
                break;
            case R.id.filter_tv:
                showFirstView();
                break;
            case R.id.filter_city_tv:
                // The city tree arrives once, through onListSuccess.
                if (cityDataBean != null) {
                    showCityView();
                }
                break;
        }
    }

    /**
     * 筛选: one option, confirmed with sure_tv; chongzhi_tv clears every filter and the search text.
     */
    private void showFirstView() {
        // A new popup view and adapter are built each time, so nothing from a dismissed popup
        // survives; the only state carried over is position.
        final TechnicianUpdateFirstView firstView = new TechnicianUpdateFirstView(mContext);
        View view = firstView.firstView();
        firstView.technicianPopupItemAdapter = new TechnicianFirstItemAdapter(Arrays.asList(FIRST_ITEMS), mContext);
        firstView.technicianPopupItemAdapter.setSelectPosition(position);
        firstView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        firstView.recyclerView.setAdapter(firstView.technicianPopupItemAdapter);
        firstView.technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight only. type and position change on sureTv, so dismissing the
                // popup any other way leaves the filter unchanged.
                firstView.technicianPopupItemAdapter.setSelectPosition(position);
            }
        });
        firstView.chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the 筛选 choice, the city and the keyword before reloading, so the refresh
                // that follows sends every filter at its start value.
                type = 0;
                position = 0;
                cityId = "";
                filterCityTv.setText("城市");
                searchEt.setText("");
                popupWindow.dismiss();
                refresh.autoRefresh();
            }
        });
        firstView.sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: choosing 已认证 at index 2 gives position 2 and type 1, so the refresh
                // calls onGetListData(orgList, 1, 2, cityId, keyword); choosing 全部 gives 0 and 0.
                position = firstView.technicianPopupItemAdapter.getSelectPosition();
                type = position > 0 ? 1 : 0;
                popupWindow.dismiss();
                refresh.autoRefresh();
            }
        });
        showPopup(view);
    }

    /**
     * 城市: provinces on the left, the chosen province's cities on the right; a city applies at once.
     */
    private void showCityView() {
        // The two halves come from different view classes: the province side exposes its
        // recyclerView field, while the city side's RecyclerView is found by R.id.recyclerview.
        TechnicianUpdateSecView provinceView = new TechnicianUpdateSecView(mContext);
        View cityView = new TechnicianSecView(mContext).secView();
        LinearLayout layout = new LinearLayout(mContext);
        // Width 0 with weight 1 on both children splits the row into two equal columns.
        layout.addView(provinceView.secView(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        List<String> provinces = new ArrayList<>();
        for (CityBean.DataBean.ChildrenBeanX province : cityDataBean.getChildren()) {
            provinces.add(province.getName());
        }
        final List<String> cities = new ArrayList<>();
        final TechnicianFirstItemAdapter provinceAdapter = new TechnicianFirstItemAdapter(provinces, mContext);
        final TechnicianFirstItemAdapter cityAdapter = new TechnicianFirstItemAdapter(cities, mContext);
        provinceView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        provinceView.recyclerView.setAdapter(provinceAdapter);
        RecyclerView cityRecyclerView = cityView.findViewById(R.id.recyclerview);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        cityRecyclerView.setAdapter(cityAdapter);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                provinceAdapter.setSelectPosition(position);
                // cities is the same list the city adapter was built with, so it is refilled in
                // place; setSelectPosition(-1) clears any city highlight left from the previous
                // province.
                cities.clear();
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean city : cityDataBean.getChildren().get(position).getChildren()) {
                    cities.add(city.getName());
                }
                cityAdapter.setSelectPosition(-1);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cities stays empty until a province is tapped, so by the time a city row can be
                // tapped, provinceAdapter holds a valid province index for this lookup.
                CityBean.DataBean.ChildrenBeanX.ChildrenBean city = cityDataBean.getChildren()
                        .get(provinceAdapter.getSelectPosition()).getChildren().get(position);
                cityId = city.getId();
                filterCityTv.setText(city.getName());
                popupWindow.dismiss();
                // A city applies without a confirm button and keeps the current 筛选 choice and
                // keyword.
                refresh.autoRefresh();
            }
        });
        showPopup(layout);
    }

    private void showPopup(View view) {
        // Each call replaces the field with a new PopupWindow, and the dismiss calls in the popup
        // listeners act on that latest one; focusable true plus a background lets an outside touch
        // dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(filterLv);
    }

    /**
     * Reloads the list with the current filters; MainActivity calls it after any technician edit.
     */
    public void setRefresh() {
        // refresh is null until the views are bound, so a call made before then does nothing.
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }

    @Override
    public void onSuccess(List<TechnicianBean> beanList) {
        showList(beanList);
    }

    @Override
    public void onSearchSuccess(List<TechnicianBean> beanList) {
        showList(beanList);
    }

    private void showList(List<TechnicianBean> beanList) {
        list.clear();
        list.addAll(beanList);
        // An empty reply hides the list and shows nodataLv; any row reverses that.
        nodataLv.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerview.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh spinner that onRefresh started.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    /**
     * One handler serves every request and type is not used, so a failed list, search, popular or
     * remove request only closes the dialog and stops the refresh.
     */
    @Override
    public void onFail(int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void onListSuccess(CityBean.DataBean beans) {
        // Stored only; the 城市 popup reads it each time it opens.
        cityDataBean = beans;
    }

    @Override
    public void onSetPopularSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reloads with the current filters so the row shows its new popular state.
        setRefresh();
    }

    @Override
    public void onSecedeSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The removed row disappears through the reload rather than through a local removal.
        setRefresh();
    }

    @Override
    public void onOpenServiceSuccess() {
        // Only reloads; this class opens no dialog for this request, so there is none to dismiss.
        setRefresh();
    }
}
