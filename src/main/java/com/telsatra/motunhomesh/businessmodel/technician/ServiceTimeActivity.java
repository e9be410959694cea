/*
 * Runs the screen where a technician sets weekly service hours, with one tab page per day of the
 * week. On start it reads the ids from the launching Intent and asks the presenter for the hours.
 * onServiceTimeSuccess then builds up to seven ServiceTimeFragment pages, one per commonList day,
 * flagging the hours already set in customList. The header buttons either act on every day or only
 * on the visible page, depending on peizhiFlag. add_tv gathers the flagged hours into
 * WeekServicehourList entries and submits them. setPeizhi copies the visible day's hours to the
 * other pages and keeps them in timeBeanList, which the all-days submit reads.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.ServiceTimeBean;
import com.telsatra.motunhomesh.bean.TimeBean;
import com.telsatra.motunhomesh.bean.WeekServicehourList;
import com.telsatra.motunhomesh.businessmodel.contract.ServiceTimeContract;
import com.telsatra.motunhomesh.businessmodel.presenter.ServiceTimePresenter;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.LoadingDialog;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.ModifyTabLayout;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceTimeActivity extends BaseActivity<ServiceTimePresenter> implements ServiceTimeContract.serviceTimeView {
    /**
     * Tab strip that onServiceTimeSuccess styles and links to tranVp, so each tab title is a day's
     * week label.
     */
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    /**
     * Pager holding the per-day fragments; its current item index picks which fragment field the
     * single-page actions use.
     */
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.select_img)
    ImageView selectImg;
    /**
     * Tapping it calls clearPeizhi(true) on one fragment or on all of them, following peizhiFlag.
     */
    @BindView(R.id.select_lv)
    LinearLayout selectLv;
    @BindView(R.id.peizhi_img)
    ImageView peizhiImg;
    /**
     * Tapping it flips peizhiFlag and swaps peizhiImg between the on and off icons.
     */
    @BindView(R.id.peizhi_lv)
    LinearLayout peizhiLv;
    /**
     * Tapping it calls clearPeizhi(false) on one fragment or on all of them, following peizhiFlag.
     */
    @BindView(R.id.clear_lv)
    LinearLayout clearLv;
    /**
     * Tapping it builds the hour lists and sends them through the presenter.
     */
    @BindView(R.id.add_tv)
    TextView addTv;
    public boolean selectFlag = true;
    /**
     * Starts true. While true, select and clear reach every fragment and submit sends timeBeanList
     * for every day; while false they use only the visible page or each page's own list.
     */
    public boolean peizhiFlag = true;
    /**
     * Read from the Intent extra "mechantId" and passed only to the load request; submitting uses
     * uid alone.
     */
    private String mechantId;
    /**
     * Read from the Intent extra "uid" and passed to both the load and the submit request.
     */
    private String uid;
    /**
     * Fragment N holds commonList entry N and is page N of tranVp, because both are filled in the
     * same loop. Fields past the number of days received stay null, which is why most uses check
     * for null.
     */
    ServiceTimeFragment serviceTimeFragment01;
    ServiceTimeFragment serviceTimeFragment02;
    ServiceTimeFragment serviceTimeFragment03;
    ServiceTimeFragment serviceTimeFragment04;
    ServiceTimeFragment serviceTimeFragment05;
    ServiceTimeFragment serviceTimeFragment06;
    ServiceTimeFragment serviceTimeFragment07;
    /**
     * Starts empty and is replaced only by setPeizhi. The all-days submit filters it, so it stays
     * empty until setPeizhi has run.
     */
    List<TimeBean> timeBeanList = new ArrayList<>();
    /**
     * Progress dialog for a submit. It is created only when add_tv is tapped, so the result
     * callbacks check it for null first.
     */
    ZLoadingDialog dialog;
    /**
     * Shown while the first load runs and dismissed at the end of onServiceTimeSuccess.
     */
    LoadingDialog loadingDialog;
    /**
     * Set when the load succeeds; the all-days submit reads its commonList to get every week
     * label.
     */
    ServiceTimeBean serviceTimeBean;

    @Override
    protected ServiceTimePresenter onCreatePresenter() {
        // The presenter gets the activity context, and this activity is its view through
        // ServiceTimeContract.serviceTimeView.
        return new ServiceTimePresenter(mContext);
    }

    @Override
    protected void initViews() {
        // Both ids come from extras; a missing extra leaves the field null and it is passed on as
        // null.
        Intent intent = getIntent();
        mechantId = intent.getStringExtra("mechantId");
        uid = intent.getStringExtra("uid");
        initTitle(true,true,"服务时间");
        loadingDialog = LoadingDialog.getInstance(mContext);
        // The dialog is shown before the request, so it covers the screen until
        // onServiceTimeSuccess dismisses it.
        loadingDialog.show();
        mPresenter.onGetServiceTime(mechantId,uid);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_time;
    }

    /**
     * Rebuilds the whole pager from the response. For each commonList day it finds the customList
     * entry with the same week label. It turns each of that day's start hours into a TimeBean. It
     * hands the list to a new fragment stored in the field for that index.
     */
    @Override
    public void onServiceTimeSuccess(ServiceTimeBean serviceTimeBean) {
        // Kept for the all-days branch of add_tv, which needs every week label.
        this.serviceTimeBean = serviceTimeBean;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Tabs are given equal widths over the full screen width; the sizes below convert dp to
        // pixels for this device.
        tabLayout.setNeedEqual(true, screenWidth);
        tabLayout.setViewHeight(CommonUtils.dp2px(45f, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20f, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3f, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14f);

        CustomFragmentPagerAdapter fragmentPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // customList holds the hours already chosen, per week label; commonList holds every hour
        // that can be offered for each day.
        List<ServiceTimeBean.CustomListBean> customListBeans = serviceTimeBean.getCustomList();
        for (int i = 0; i < serviceTimeBean.getCommonList().size(); i++) {
            ServiceTimeBean.CommonListBean commonListBean = serviceTimeBean.getCommonList().get(i);
            List<TimeBean> timeBeanList1 = new ArrayList<>();
            // Stays null when no customList entry carries this day's label, and then every hour of
            // the day is left not busy.
            ServiceTimeBean.CustomListBean customListBeanSelect = null;
            // The loop does not stop at the first match, so if two customList entries share a
            // label the last one wins.
            for (ServiceTimeBean.CustomListBean customListBean : customListBeans) {
                if (customListBean.getWeekLabel().equals(commonListBean.getWeekLabel())) {
                    customListBeanSelect = customListBean;
                }
            }
            // Mark the hours the technician already configured for this day as busy
            for (String startHour : commonListBean.getStartHour()) {
                // One TimeBean per offered hour, in commonList order, so the page lists hours in
                // the order the response gave them.
                TimeBean timeBean = new TimeBean();
                timeBean.setTime(startHour);
                timeBean.setBusyFlag(false);
                // Matching is exact string equality. Example: offered hours h1, h2, h3 with
                // customList hours h2 give flags false, true, false.
                if (customListBeanSelect != null) {
                    for (String startHour1 : customListBeanSelect.getStartHour()) {
                        if (startHour.equals(startHour1)) {
                            timeBean.setBusyFlag(true);
                        }
                    }
                }
                timeBeanList1.add(timeBean);
            }
            // Index i picks the field, so page i and field i refer to the same fragment. Days at
            // index 7 or above match no branch and get neither a fragment nor a tab.
            if (i == 0) {
                serviceTimeFragment01 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment01, commonListBean.getWeekLabel());
            } else if (i == 1) {
                serviceTimeFragment02 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment02, commonListBean.getWeekLabel());
            } else if (i == 2) {
                serviceTimeFragment03 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment03, commonListBean.getWeekLabel());
            } else if (i == 3) {
                serviceTimeFragment04 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment04, commonListBean.getWeekLabel());
            } else if (i == 4) {
                serviceTimeFragment05 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment05, commonListBean.getWeekLabel());
            } else if (i == 5) {
                serviceTimeFragment06 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment06, commonListBean.getWeekLabel());
            } else if (i == 6) {
                serviceTimeFragment07 = ServiceTimeFragment.newInstance(timeBeanList1, commonListBean.getWeekLabel());
                fragmentPagerAdapter.addFrag(serviceTimeFragment07, commonListBean.getWeekLabel());
            }
        }
        // The adapter is attached only after all pages have been added, so the tab strip sees the
        // final page count.
        tranVp.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, so every day's page stays created rather than being
        // destroyed when swiped away.
        tranVp.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
        // Dismissed only on success; the error path below closes only the submit dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubSuccess() {
        MyToast.s("设置成功");
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.select_lv, R.id.clear_lv, R.id.add_tv, R.id.peizhi_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_lv:
                // In all-days mode every existing fragment is told; otherwise only the fragment
                // matching the visible page.
                if (peizhiFlag) {
                    if (serviceTimeFragment01 != null) {
                        serviceTimeFragment01.clearPeizhi(true);
                    }
                    if (serviceTimeFragment02 != null) {
                        serviceTimeFragment02.clearPeizhi(true);
                    }
                    if (serviceTimeFragment03 != null) {
                        serviceTimeFragment03.clearPeizhi(true);
                    }
                    if (serviceTimeFragment04 != null) {
                        serviceTimeFragment04.clearPeizhi(true);
                    }
                    if (serviceTimeFragment05 != null) {
                        serviceTimeFragment05.clearPeizhi(true);
                    }
                    if (serviceTimeFragment06 != null) {
                        serviceTimeFragment06.clearPeizhi(true);
                    }
                    if (serviceTimeFragment07 != null) {
                        serviceTimeFragment07.clearPeizhi(true);
                    }
                } else {
                    // Position N maps to serviceTimeFragmentN+1. For example, item 3 reaches
                    // serviceTimeFragment04. Positions with no fragment do nothing.
                    int postion = tranVp.getCurrentItem();
                    if (postion == 0) {
                        if (serviceTimeFragment01 != null) {
                            serviceTimeFragment01.clearPeizhi(true);
                        }
                    } else if (postion == 1) {
                        if (serviceTimeFragment02 != null) {
                            serviceTimeFragment02.clearPeizhi(true);
                        }
                    } else if (postion == 2) {
                        if (serviceTimeFragment03 != null) {
                            serviceTimeFragment03.clearPeizhi(true);
                        }
                    } else if (postion == 3) {
                        if (serviceTimeFragment04 != null) {
                            serviceTimeFragment04.clearPeizhi(true);
                        }
                    } else if (postion == 4) {
                        if (serviceTimeFragment05 != null) {
                            serviceTimeFragment05.clearPeizhi(true);
                        }
                    } else if (postion == 5) {
                        if (serviceTimeFragment06 != null) {
                            serviceTimeFragment06.clearPeizhi(true);
                        }
                    } else if (postion == 6) {
                        if (serviceTimeFragment07 != null) {
                            serviceTimeFragment07.clearPeizhi(true);
                        }
                    }
                }
                break;
            case R.id.clear_lv:
                // Same scope rule as select_lv, but passing false to clearPeizhi.
                if (peizhiFlag) {
                    if (serviceTimeFragment01 != null) {
                        serviceTimeFragment01.clearPeizhi(false);
                    }
                    if (serviceTimeFragment02 != null) {
                        serviceTimeFragment02.clearPeizhi(false);
                    }
                    if (serviceTimeFragment03 != null) {
                        serviceTimeFragment03.clearPeizhi(false);
                    }
                    if (serviceTimeFragment04 != null) {
                        serviceTimeFragment04.clearPeizhi(false);
                    }
                    if (serviceTimeFragment05 != null) {
                        serviceTimeFragment05.clearPeizhi(false);
                    }
                    if (serviceTimeFragment06 != null) {
                        serviceTimeFragment06.clearPeizhi(false);
                    }
                    if (serviceTimeFragment07 != null) {
                        serviceTimeFragment07.clearPeizhi(false);
                    }
                } else {
                    int postion = tranVp.getCurrentItem();
                    if (postion == 0) {
                        if (serviceTimeFragment01 != null) {
                            serviceTimeFragment01.clearPeizhi(false);
                        }
                    } else if (postion == 1) {
                        if (serviceTimeFragment02 != null) {
                            serviceTimeFragment02.clearPeizhi(false);
                        }
                    } else if (postion == 2) {
                        if (serviceTimeFragment03 != null) {
                            serviceTimeFragment03.clearPeizhi(false);
                        }
                    } else if (postion == 3) {
                        if (serviceTimeFragment04 != null) {
                            serviceTimeFragment04.clearPeizhi(false);
                        }
                    } else if (postion == 4) {
                        if (serviceTimeFragment05 != null) {
                            serviceTimeFragment05.clearPeizhi(false);
                        }
                    } else if (postion == 5) {
                        if (serviceTimeFragment06 != null) {
                            serviceTimeFragment06.clearPeizhi(false);
                        }
                    } else if (postion == 6) {
                        if (serviceTimeFragment07 != null) {
                            serviceTimeFragment07.clearPeizhi(false);
                        }
                    }
                }
                break;
            case R.id.peizhi_lv:
                // Only the flag and icon change here. Nothing is sent or cleared; the new mode
                // takes effect on the next select, clear or add tap.
                peizhiFlag = !peizhiFlag;
                peizhiImg.setImageResource(peizhiFlag ? R.mipmap.cz_on : R.mipmap.cz_off);
                break;
            case R.id.add_tv:
                // The request body is a list of WeekServicehourList, one per day with at least one
                // busy hour, each holding that day's week label and its start-time strings.
                if (peizhiFlag) {
                    // The shared configuration is applied to every day of the week
                    List<WeekServicehourList> weekServicehourLists = new ArrayList<>();
                    // Only hours flagged busy are sent. The source is timeBeanList as last set by
                    // setPeizhi, not any fragment's live list.
                    List<TimeBean> peizhiList1 = new ArrayList<>();
                    for (TimeBean timeBean : timeBeanList) {
                        if (timeBean.isBusyFlag()) {
                            peizhiList1.add(timeBean);
                        }
                    }
                    // Every commonList day gets an identical copy of the hour strings. If no busy
                    // hour exists, no entry is added and an empty list is submitted.
                    for (int i = 0; i < serviceTimeBean.getCommonList().size(); i++) {
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(serviceTimeBean.getCommonList().get(i).getWeekLabel());
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // The dialog is created before the request, so onSubSuccess and onFail can
                    // close it.
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    mPresenter.onSetServiceTime(uid, weekServicehourLists);
                } else {
                    // Each day's own selections are sent. Every fragment block below follows the
                    // same steps: read its list and label, keep the busy hours, and add an entry
                    // only if any remain.
                    List<WeekServicehourList> weekServicehourLists = new ArrayList<>();
                    if (serviceTimeFragment01 != null) {
                        // getPeizhiList gives this page's current TimeBeans and getWeek its week
                        // label, which is used as the day key in the request.
                        List<TimeBean> peizhiList = serviceTimeFragment01.getPeizhiList();
                        String week = serviceTimeFragment01.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        // A day with no busy hours is left out of the request entirely rather than
                        // sent with an empty list.
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 1, the second commonList day.
                    if (serviceTimeFragment02 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment02.getPeizhiList();
                        String week = serviceTimeFragment02.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 2.
                    if (serviceTimeFragment03 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment03.getPeizhiList();
                        String week = serviceTimeFragment03.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 3.
                    if (serviceTimeFragment04 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment04.getPeizhiList();
                        String week = serviceTimeFragment04.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 4.
                    if (serviceTimeFragment05 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment05.getPeizhiList();
                        String week = serviceTimeFragment05.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 5.
                    if (serviceTimeFragment06 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment06.getPeizhiList();
                        String week = serviceTimeFragment06.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Same steps for page 6, the last day a field exists for.
                    if (serviceTimeFragment07 != null) {
                        List<TimeBean> peizhiList = serviceTimeFragment07.getPeizhiList();
                        String week = serviceTimeFragment07.getWeek();
                        List<TimeBean> peizhiList1 = new ArrayList<>();
                        for (TimeBean timeBean : peizhiList) {
                            if (timeBean.isBusyFlag()) {
                                peizhiList1.add(timeBean);
                            }
                        }
                        if (peizhiList1.size() > 0) {
                            WeekServicehourList weekServicehourList = new WeekServicehourList();
                            List<String> stringList = new ArrayList<>();
                            for (TimeBean timeBean : peizhiList1) {
                                stringList.add(timeBean.getTime());
                            }
                            weekServicehourList.setStartTime(stringList);
                            weekServicehourList.setWeek(week);
                            weekServicehourLists.add(weekServicehourList);
                        }
                    }
                    // Sent in page order, so entries follow commonList order for the days that
                    // have busy hours.
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    mPresenter.onSetServiceTime(uid, weekServicehourLists);
                }
                break;
        }
    }

    /**
     * Takes the visible page's hour list and pushes it to every other existing fragment through
     * setPeizhi. It also stores that list in timeBeanList for the all-days submit. For example,
     * with item 2 visible, serviceTimeFragment03's list goes to fragments 01, 02 and 04 to 07.
     */
    public void setPeizhi() {
        // The fragment at the visible position is read without a null check. Pages are added only
        // where a fragment field is filled, so a page at that index implies the field is set.
        int postion = tranVp.getCurrentItem();
        if (postion == 0) {
            // The source fragment is skipped in the pushes below; only the other six fields are
            // updated.
            timeBeanList = serviceTimeFragment01.getPeizhiList();

            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 1) {
            // Page 1 as source: every field except serviceTimeFragment02 receives its list.
            timeBeanList = serviceTimeFragment02.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 2) {
            // Page 2 as source: every field except serviceTimeFragment03 receives its list.
            timeBeanList = serviceTimeFragment03.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 3) {
            // Page 3 as source: every field except serviceTimeFragment04 receives its list.
            timeBeanList = serviceTimeFragment04.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 4) {
            // Page 4 as source: every field except serviceTimeFragment05 receives its list.
            timeBeanList = serviceTimeFragment05.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 5) {
            // Page 5 as source: every field except serviceTimeFragment06 receives its list.
            timeBeanList = serviceTimeFragment06.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment07 != null) {
                serviceTimeFragment07.setPeizhi(timeBeanList);
            }
        } else if (postion == 6) {
            // Page 6 as source: every field except serviceTimeFragment07 receives its list.
            timeBeanList = serviceTimeFragment07.getPeizhiList();
            if (serviceTimeFragment01 != null) {
                serviceTimeFragment01.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment02 != null) {
                serviceTimeFragment02.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment03 != null) {
                serviceTimeFragment03.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment04 != null) {
                serviceTimeFragment04.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment05 != null) {
                serviceTimeFragment05.setPeizhi(timeBeanList);
            }
            if (serviceTimeFragment06 != null) {
                serviceTimeFragment06.setPeizhi(timeBeanList);
            }
        }
    }
}
