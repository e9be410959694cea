/*
 * Shows one merchant's shop as a header (logo, name, opening hours) above a tab strip and a pager
 * of four pages: home, technicians, projects and about the shop. initViews reads the merchant id
 * from shared preferences, asks ShopPresenter for the shop details, and builds the four fragments,
 * which the inner adapter hands to the pager by index so that titles and pages share positions 0
 * to 3. When the presenter answers in onGetShopDetailsSuccess, the header is filled, the same
 * details are pushed into the home and about pages, and the technicians page is told to fetch its
 * own list. The home page's select-all link calls JumpTechnician to switch to the technicians
 * page.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.OrderStatisBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;
import com.telsatra.motunhomesh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.ArrayList;

public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopContract.shopView {


    @BindView(R.id.face_img)
    ImageView faceImg;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    /**
     * Read once in initViews from the "merchantId" preference and used for the details request.
     */
    String merchantId;
    private ShopDetailsHomeFragment shopHomeFragment;
    private ShopDetailsAllProjectFragment allProjectFragment;
    private ShopDetailsTechnicianFragment technicianFragment;
    private ShopDetailsAboutMeFragment aboutMeFragment;
    /**
     * mFragments and mTitles must keep the same order and length, because the adapter takes its
     * count from mFragments and indexes mTitles with the same position; a fifth fragment without a
     * fifth title would throw ArrayIndexOutOfBoundsException.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[4];

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text11));
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // The request is sent before the pages exist, so onGetShopDetailsSuccess checks each
        // fragment field for null before using it.
        mPresenter.onGetShopDetails(merchantId);
        mTitles[0] = "首页";
        mTitles[1] = "技师";
        mTitles[2] = "项目";
        mTitles[3] = "关于店铺";
        shopHomeFragment = ShopDetailsHomeFragment.newInstance();
        technicianFragment = ShopDetailsTechnicianFragment.newInstance();
        allProjectFragment = ShopDetailsAllProjectFragment.newInstance();
        aboutMeFragment = ShopDetailsAboutMeFragment.newInstance();
        mFragments.add(shopHomeFragment);
        mFragments.add(technicianFragment);
        mFragments.add(allProjectFragment);
        mFragments.add(aboutMeFragment);

        tranVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 keeps every other page within range of the current one, so none of the four
        // pages is torn down while swiping and the fragments refreshed by reference keep their
        // views.
        tranVp.setOffscreenPageLimit(mTitles.length);
        // The tab strip builds its tabs from the pager's adapter titles, so it is attached only
        // after setAdapter.
        tablayout.setViewPager(tranVp);
        tranVp.setCurrentItem(0);
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    public void onOrderStatisSuccess(OrderStatisBean orderStatisBean) {

    }

    ShopDetailsBean shopDetails;

    @Override
    public void onGetShopDetailsSuccess(ShopDetailsBean shopDetails) {
        this.shopDetails = shopDetails;
        // Only the first comma-separated entry of the logo is shown. For example, "a.png,b.png"
        // gives s[0] = "a.png", which does not start with "http" and is loaded as
        // UrlAddress.IMAGE_URL + "a.png". A logo of only commas splits to an empty array, which
        // the length check skips.
        if (CheckUtils.checkStringNoNull(shopDetails.getLogo())) {
            String s[] = shopDetails.getLogo().split(",");
            if (s.length > 0)
                if (s[0].startsWith("http"))
                    ImageManager.getInstance().loadImage(mContext, s[0], faceImg, R.mipmap.default_bg, R.mipmap.default_bg);
                else
                    ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + s[0], faceImg, R.mipmap.default_bg, R.mipmap.default_bg);
        }
        shopNameTv.setText(shopDetails.getName());
        // Plain concatenation, so a start of "09:00" and an end of "22:00" show as
        // "(09:00-22:00)", and a null value prints as "null".
        shopTimeTv.setText("(" + shopDetails.getStartTime() + "-" + shopDetails.getEndTime() + ")");
        if (shopHomeFragment != null)
            shopHomeFragment.refreshPageData(shopDetails);
        if (technicianFragment != null)
            technicianFragment.refreshPageData();
        if (aboutMeFragment != null)
            aboutMeFragment.refreshPageView(shopDetails);

    }

    @Override
    public void onFail() {

    }


    /**
     * Returns the prebuilt fragments from mFragments rather than creating new ones, so the fields
     * held by the activity point to the pages on screen.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Index 1 is the technicians page, matching the order in which initViews fills mTitles and
     * mFragments.
     */
    public void JumpTechnician() {
        tranVp.setCurrentItem(1);
    }


}
