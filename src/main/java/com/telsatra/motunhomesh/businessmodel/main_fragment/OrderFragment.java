/*
 * Sets up the order screen: a tab strip over a ViewPager with four OrderListFragment pages, each
 * made with newInstance and its own integer. setRefreshData asks each page that exists to reload.
 * isShowFlag decides when that reload happens: it starts false, becomes true on the first pause or
 * hide, and is never set back. After that, every onResume, and every unhide through onResume,
 * reloads all four pages.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.businessmodel.order.OrderListFragment;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.view.ModifyTabLayout;

/**
 * 订单界面
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    OrderListFragment orderListFragment1;
    OrderListFragment orderListFragment2;
    OrderListFragment orderListFragment3;
    OrderListFragment orderListFragment4;
    /**
     * Stays false until the fragment is first paused or hidden, so the first onResume does not
     * trigger setRefreshData.
     */
    public boolean isShowFlag=false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void updateViews() {

    }
    @Override
    protected void initViews() {
        // Sizes are given in dp and converted to pixels. At a density of 2, for example, the 45 dp
        // tab height becomes 90 px.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Passes the screen width in pixels together with the equal-width option.
        tabLayout.setNeedEqual(true, screenWidth);

        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        CustomFragmentPagerAdapter mAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        orderListFragment1 = OrderListFragment.newInstance(1);
        orderListFragment2 = OrderListFragment.newInstance(2);
        // The third page is created with 4, not 3. The numbers are passed to newInstance as
        // written.
        orderListFragment3 = OrderListFragment.newInstance(4);
        orderListFragment4 = OrderListFragment.newInstance(-1);
        mAdapter.addFrag(orderListFragment1, getResources().getString(R.string.order_text01));
        mAdapter.addFrag(orderListFragment2, getResources().getString(R.string.order_text02));
        mAdapter.addFrag(orderListFragment3, getResources().getString(R.string.order_text03));
        mAdapter.addFrag(orderListFragment4, getResources().getString(R.string.order_text04));
        tranVp.setAdapter(mAdapter);
        // The limit equals the page count, four, so every page stays alive. The four fields then
        // keep pointing at attached fragments for setRefreshData.
        tranVp.setOffscreenPageLimit(mAdapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
        tranVp.setCurrentItem(0);
    }
    /**
     * The null checks cover calls made before initViews has created the pages.
     */
    public void setRefreshData(){
        if (orderListFragment1 != null){
            orderListFragment1.onRefreshData();
        }
        if (orderListFragment2 != null){
            orderListFragment2.onRefreshData();
        }
        if (orderListFragment3 != null){
            orderListFragment3.onRefreshData();
        }
        if (orderListFragment4 != null){
            orderListFragment4.onRefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShowFlag){
            setRefreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Becoming visible goes through onResume, so unhiding uses the same isShowFlag check
            // as a normal resume.
            onResume();
        }else {
            isShowFlag = true;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        isShowFlag = true;
    }
}
