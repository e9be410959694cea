/*
 * Edits a shop's opening time, closing time and open weekdays. initViews fills the two time views
 * from the "times" extra and marks each weekday from the "weekdays" extra as selected when its
 * label appears in the "weeks" extra. Tapping a row toggles that day; tapping a time view opens a
 * half-hour picker. Save checks that both times are set and at least one day is selected, then
 * passes the times, the space-joined labels and the label list to the presenter. onSuccess posts
 * SetHoursSucessEventBus with those values and closes; onFail only hides the dialog.
 */
package com.telsatra.motunhomesh.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.BusinessWeekItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.eventbus.SetHoursSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.BusinessHoursContract;
import com.telsatra.motunhomesh.businessmodel.presenter.BusinessHoursPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营业时间: start and stop time and the open weekdays. Opened from ShopSettingActivity with the
 * weekday dictionary ("weekdays"), the shown hours ("times", "start-end") and the shown weekdays
 * ("weeks", labels followed by spaces). A save posts SetHoursSucessEventBus and closes.
 */
public class BusinessHoursActivity extends BaseActivity<BusinessHoursPresenter> implements BusinessHoursContract.businessHoursView {

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * This is the list the adapter shows, so taps change its flags in place and save reads the
     * choice from it.
     */
    private List<DictListByTypeBean> weekList = new ArrayList<>();
    private BusinessWeekItemAdapter adapter;
    private ZLoadingDialog dialog;
    /**
     * Built at save time and kept so onSuccess can post the same string that was submitted.
     */
    private String weekStr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_hours;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "营业时间", true, mContext.getResources().getString(R.string.shop_text25));
        String times = getIntent().getStringExtra("times");
        // "null-null" while the shop has no hours yet.
        if (times != null && times.contains("-")) {
            // For "09:00-18:00", split gives ["09:00", "18:00"]. Any other piece count, an empty
            // first piece or "null" leaves both views empty.
            String[] s = times.split("-");
            if (s.length == 2 && CheckUtils.checkStringNoNull(s[0]) && !s[0].equals("null")) {
                startTimeTv.setText(s[0]);
                endTimeTv.setText(s[1]);
            }
        }
        List<String> weeks = new ArrayList<>();
        if (getIntent().getStringExtra("weeks") != null) {
            // For "Mon Tue ", trim and split give ["Mon", "Tue"]. The list is only searched with
            // contains, so its fixed size doesn't matter.
            weeks = Arrays.asList(getIntent().getStringExtra("weeks").trim().split(" "));
        }
        ArrayList<DictListByTypeBean> weekdays = getIntent().getParcelableArrayListExtra("weekdays");
        if (weekdays != null) {
            for (DictListByTypeBean bean : weekdays) {
                // The flag is recomputed from the shown weekdays, which replaces whatever flag the
                // parcelled bean carried.
                bean.setSelectFlag(weeks.contains(bean.getLabel()));
                weekList.add(bean);
            }
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BusinessWeekItemAdapter(weekList, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped day and redraws the whole list.
                weekList.get(position).setSelectFlag(!weekList.get(position).isSelectFlag());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BusinessHoursPresenter onCreatePresenter() {
        return new BusinessHoursPresenter(mContext);
    }

    @OnClick({R.id.start_time_tv, R.id.end_time_tv, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_tv:
                selectTime(startTimeTv);
                break;
            case R.id.end_time_tv:
                selectTime(endTimeTv);
                break;
            case R.id.right_text://保存
                String start = startTimeTv.getText().toString();
                String stop = endTimeTv.getText().toString();
                // Both times must be non-empty. They come either from the "times" extra or from
                // the picker.
                if (!CheckUtils.checkStringNoNull(start) || !CheckUtils.checkStringNoNull(stop)) {
                    MyToast.s("请选择营业时间");
                    return;
                }
                // The list and the string hold the same selected labels in weekList order.
                List<String> list = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // Same form as ShopSettingActivity shows: each label followed by a space.
                for (DictListByTypeBean bean : weekList) {
                    if (bean.isSelectFlag()) {
                        list.add(bean.getLabel());
                        builder.append(bean.getLabel() + " ");
                    }
                }
                if (list.size() == 0) {
                    MyToast.s("请选择营业日");
                    return;
                }
                // With Mon and Tue selected, weekStr is "Mon Tue ", which ends in a space.
                weekStr = builder.toString();
                dialog = CommonUtils.getDialog(mContext, "正在提交");
                mPresenter.onSetOpenTime(start, stop, weekStr, list);
                break;
        }
    }

    /**
     * Half-hour steps from 00:00 to 23:30; the chosen one is shown in the tapped view.
     */
    private void selectTime(final TextView textView) {
        final List<String> list = new ArrayList<>();
        // There are 48 entries: the hour is i/2 and the minutes are (i%2)*30. For example, i=19
        // gives 09:30 and i=47 gives 23:30.
        for (int i = 0; i < 48; i++) {
            list.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used, and options1 indexes the list built above.
                textView.setText(list.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        SetHoursSucessEventBus event = new SetHoursSucessEventBus();
        event.setSucess(true);
        // The times are read from the views when the answer arrives; the weekdays come from the
        // field set at save.
        event.setStartTime(startTimeTv.getText().toString());
        event.setEndTime(endTimeTv.getText().toString());
        event.setWeekStr(weekStr);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onFail() {
        // The screen stays open with its choices intact, so save can be tapped again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
