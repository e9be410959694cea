/*
 * Shows a shop's about page. refreshPageView writes the description, the hours as start-end, the
 * weekdays and the phone into four bound text views. A null bean changes nothing.
 */
package com.telsatra.motunhomesh.businessmodel.mine.shop_details;

import android.widget.TextView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;

/**
 * 关于店铺: the shop's description, hours, open weekdays and phone, filled only through
 * refreshPageView. It has no presenter.
 */
public class ShopDetailsAboutMeFragment extends BaseFragment {

    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    /**
     * Takes no arguments; the content arrives later through refreshPageView.
     */
    public static ShopDetailsAboutMeFragment newInstance() {
        return new ShopDetailsAboutMeFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_about_me;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }

    /**
     * Call this only after the views are bound, since the fields are null until then. A null bean
     * leaves the current text in place.
     */
    public void refreshPageView(ShopDetailsBean shopDetailsBean) {
        if (shopDetailsBean != null) {
            descTv.setText(shopDetailsBean.getDesc());
            // A start of X and an end of Y show as X-Y; missing values are not checked here.
            timeTv.setText(shopDetailsBean.getStartTime() + "-" + shopDetailsBean.getEndTime());
            StringBuilder builder = new StringBuilder();
            // Each label is followed by a space, so [Mon, Tue] gives "Mon Tue " with a trailing
            // space.
            for (String s : shopDetailsBean.getWeekdayList()) {
                builder.append(s + " ");
            }
            weekTv.setText(builder.toString());
            phoneTv.setText(shopDetailsBean.getPhone());
        }
    }
}
