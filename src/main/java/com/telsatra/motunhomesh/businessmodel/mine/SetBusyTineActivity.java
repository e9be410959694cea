package com.telsatra.motunhomesh.businessmodel.mine;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.bean.SetBusyBean;
import com.telsatra.motunhomesh.bean.TimeBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetBusyTimeContract;
import com.telsatra.motunhomesh.businessmodel.presenter.SetBusyTimePresenter;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.view.ModifyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 忙时设置: one tab for each date of the coming week that the shop opens, each with the shop's
 * hour slots; the slots already marked busy come from the server.
 */
public class SetBusyTineActivity extends BaseActivity<SetBusyTimePresenter> implements SetBusyTimeContract.setBusyTimeView {
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_busy_time;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "忙时设置");
        mPresenter.onGetBusyHour(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected SetBusyTimePresenter onCreatePresenter() {
        return new SetBusyTimePresenter(mContext);
    }

    @Override
    public void onGetBusyHourSuccess(SetBusyBean setBusyBean) {
        // Tabs as wide as their two-line titles (date over weekday); the strip scrolls when they
        // don't all fit.
        tabLayout.setViewHeight(CommonUtils.dp2px(56f, mContext));
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14f);

        CustomFragmentPagerAdapter fragmentPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // One tab per date the shop opens; its slots are the shop's hours, busy where the server
        // lists the hour as busy.
        for (SetBusyBean.ListBean day : setBusyBean.getList()) {
            List<TimeBean> timeBeanList = new ArrayList<>();
            for (String startHour : day.getStartHour()) {
                TimeBean timeBean = new TimeBean();
                timeBean.setTime(startHour);
                timeBean.setBusyFlag(day.getBusyHour().contains(startHour));
                timeBeanList.add(timeBean);
            }
            fragmentPagerAdapter.addFrag(SetBusyTimeFragment.newInstance(timeBeanList, day.getDate()), day.getDate().substring(5) + "\n" + day.getWeekLabel());
        }
        tranVp.setAdapter(fragmentPagerAdapter);
        tranVp.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
    }

    @Override
    public void onFail() {

    }
}
