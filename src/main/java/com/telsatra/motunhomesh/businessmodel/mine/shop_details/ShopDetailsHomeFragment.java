package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.ShopDetailsHomeTopItemAdapter;
import com.telsatra.motunhomesh.adapter.ShopDetailsProjectItemAdapter;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.MechanicListBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page of the shop pager, with no presenter of its own: data arrives only when the activity
 * calls refreshPageData with the shop details it received. It shows at most five technicians in a
 * single five-column row and the shop's full massage item list in a non-scrolling vertical list.
 * The select-all link sends the host activity to its technicians page, so this fragment must be
 * hosted by ShopDetailsActivity or the cast in onViewClicked throws ClassCastException.
 */
public class ShopDetailsHomeFragment extends BaseFragment {


    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.recyclerview)
    RecyclerView technicianRlv;
    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    ShopDetailsHomeTopItemAdapter adapter;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;

    public ShopDetailsHomeFragment() {
        // Required empty public constructor
    }

    public static ShopDetailsHomeFragment newInstance() {
        ShopDetailsHomeFragment fragment = new ShopDetailsHomeFragment();

        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_home;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Relies on the host being ShopDetailsActivity, which switches its pager to index 1.
     */
    @OnClick(R.id.select_all_tv)
    public void onViewClicked() {
        ((ShopDetailsActivity) getActivity()).JumpTechnician();
    }


    /**
     * Each call builds new layout managers and adapters, so a repeat call replaces what the
     * previous call set up. A null bean or empty lists leave the lists as they were.
     */
    public void refreshPageData(ShopDetailsBean shopDetailsBean) {
        if (shopDetailsBean != null) {
            if (shopDetailsBean.getMechanicList() !=null&&shopDetailsBean.getMechanicList().size() > 0) {
                List<MechanicListBean> list = new ArrayList<>();
                // Caps the row at five entries: with 8 technicians, indices 0 to 4 are copied;
                // with 3, all three are copied.
                if (shopDetailsBean.getMechanicList().size() > 5)
                    for (int i = 0; i < 5; i++) {
                        list.add(shopDetailsBean.getMechanicList().get(i));
                    }
                else
                    list.addAll(shopDetailsBean.getMechanicList());

                technicianRlv.setHasFixedSize(true);
                technicianRlv.setNestedScrollingEnabled(false);
                // Five columns match the cap of five, so the chosen technicians fit in one row.
                technicianRlv.setLayoutManager(new GridLayoutManager(mContext, 5));
                adapter = new ShopDetailsHomeTopItemAdapter(list, mContext);
                technicianRlv.setAdapter(adapter);
            }
            if (shopDetailsBean.getMassageItemList() !=null&&shopDetailsBean.getMassageItemList().size() > 0) {
                projectRlv.setHasFixedSize(true);
                projectRlv.setNestedScrollingEnabled(false);
                // Vertical scrolling is switched off for this list, and nested scrolling is off
                // above, so the list itself does not scroll and leaves scrolling to an enclosing
                // view.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        //重写返回值为false
                        return false;
                    }

                };
                projectRlv.setLayoutManager(linearLayoutManager);
                shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(shopDetailsBean.getMassageItemList(), mContext);
                projectRlv.setAdapter(shopDetailsProjectItemAdapter);
            }


        }

    }
}
