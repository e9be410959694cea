/*
 * Lets a user choose up to three tags from the dictionary of type "mechanic_tag", shown in a
 * four-column grid. Tags passed in as a comma-separated "bianqian" string are marked selected when
 * the dictionary arrives in onGetDictListByTypeSuccess. Submitting sends the selected labels with
 * uid through the presenter. On success an UpdateInfoSuccessEventBus is posted, and the selected
 * labels go back to the caller as a comma-joined "bianqian" result before the screen closes.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.MyBianQianItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.BiaoQianContract;
import com.telsatra.motunhomesh.businessmodel.presenter.BiaoqianPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBiaoQianActivity extends BaseActivity<BiaoqianPresenter> implements BiaoQianContract.biaoqianView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sub_btn)
    Button subBtn;
    MyBianQianItemAdapter adapter;
    /**
     * Shared with the adapter and filled only by the dictionary callback; selection state lives in
     * each item's select flag.
     */
    List<DictListByTypeBean> list = new ArrayList<>();
    /**
     * Limit enforced only by the click handler, so tags preselected from the intent are not capped
     * by it.
     */
    int maxBianQian = 3;
    private String uid;
    /**
     * Labels from the intent; Arrays.asList gives a fixed-size list, which is only read here.
     */
    private List<String> bianqianSelectStr = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_biaoqian;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_person_text08));

        uid = getIntent().getStringExtra("uid");
        String bianqian = getIntent().getStringExtra("bianqian");

        // A missing or empty extra leaves this list empty, so no tag starts selected; "a,b" gives
        // the two labels "a" and "b".
        if (CheckUtils.checkStringNoNull(bianqian)) {
            String[] split = bianqian.split(",");
            if (split != null && split.length > 0) {
                bianqianSelectStr = Arrays.asList(split);
                //将数组转换为集合
            }
        }
        // The grid starts empty; onGetDictListByTypeSuccess fills it and applies the preselection.
        mPresenter.onGetDictList("mechanic_tag");
        adapter = new MyBianQianItemAdapter(list, mContext);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selected tags are counted before toggling. Below the limit a tap toggles freely.
                // At the limit (or over it, when more came preselected) only deselecting works, and a
                // new selection shows a toast.
                int select = 0;
                for (DictListByTypeBean item : list) {
                    if (item.isSelectFlag()) {
                        select++;
                    }
                }

                DictListByTypeBean dictListByTypeBean = list.get(position);
                if (select < maxBianQian) {
                    if (dictListByTypeBean.isSelectFlag()) {
                        dictListByTypeBean.setSelectFlag(false);
                    } else {
                        dictListByTypeBean.setSelectFlag(true);
                    }
                    adapter.notifyDataSetChanged();
                } else if (select >= maxBianQian) {
                    if (dictListByTypeBean.isSelectFlag()) {
                        dictListByTypeBean.setSelectFlag(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        MyToast.s(mContext.getResources().getString(R.string.home_person_text19));
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected BiaoqianPresenter onCreatePresenter() {
        return new BiaoqianPresenter(mContext);
    }

    @OnClick({R.id.sub_btn})
    public void onViewClicked() {
        List<String> selectList = new ArrayList<>();
        // Labels are collected in dictionary order, not in the order they were tapped.
        for (int i = 0; i < list.size(); i++) {
            DictListByTypeBean item = list.get(i);
            if (item.isSelectFlag()) {
                selectList.add(item.getLabel());
            }
        }

        // With nothing selected no request is sent and the screen stays open.
        if (selectList.size() > 0) {
            mPresenter.onSetDict(selectList, uid);
        }
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> typeBeans) {

        for (DictListByTypeBean item : typeBeans) {
            boolean isSelect = false;
            // Labels are matched exactly and case-sensitively; intent labels that are not in the
            // dictionary are ignored.
            if (bianqianSelectStr != null && bianqianSelectStr.size() > 0) {
                for (String str : bianqianSelectStr) {
                    if (item.getLabel().equals(str)) {
                        isSelect = true;
                    }
                }
            }

            if (isSelect) {
                item.setSelectFlag(true);
            }
        }

        // Items are marked before being appended, so the first redraw already shows the
        // preselection.
        list.addAll(typeBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDictSuccess() {

        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        // Posted without a tag, unlike the album screen.
        EventBus.getDefault().post(updateInfoSuccessEventBus);

        StringBuilder stringBuilder = new StringBuilder();

        // Rebuilds the comma-separated form this screen received, e.g. selected "a" and "c" give
        // "a,c", so the caller can pass it back in the "bianqian" extra.
        for (int i = 0; i < list.size(); i++) {
            DictListByTypeBean dictListByTypeBean = list.get(i);
            if (null != dictListByTypeBean) {
                if (dictListByTypeBean.isSelectFlag()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(dictListByTypeBean.getLabel());
                }
            }

        }

        Intent intent = new Intent();
        intent.putExtra("bianqian", stringBuilder.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A failure leaves the selection as it is and shows nothing.
     */
    @Override
    public void onFail(int errorCode) {

    }
}
