/*
 * Edits a technician's self-introduction. The screen is seeded from the "uid" and "content" intent
 * extras, and a text watcher caps the text at maxNum characters. The submit button sends the text
 * through UpdateIntroductionPresenter, which reports back through onSuccess or onFail. Both
 * callbacks close the progress dialog opened on submit. On success the activity posts an
 * UpdateInfoSuccessEventBus event, returns the trimmed text as the "content" result with
 * RESULT_OK, and finishes.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.UpdateIntroductionContract;
import com.telsatra.motunhomesh.businessmodel.presenter.UpdateIntroductionPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 技师端编辑个人简介
 */
public class SelfInfoActivity extends BaseActivity<UpdateIntroductionPresenter>
        implements UpdateIntroductionContract.updateIntroductionView {


    @BindView(R.id.content_et)
    EditText contentEt;

    /**
     * Owner id from the launching intent, passed unchanged to the presenter on submit.
     */
    String uid;
    /**
     * Limit checked in afterTextChanged against the text length, so it counts characters of any
     * kind.
     */
    private int maxNum = 50;

    /**
     * Progress dialog opened on submit; it stays null until the first valid submit, which is why
     * both callbacks check it.
     */
    ZLoadingDialog dialog;
    @Override
    protected void initViews() {
        initTitle(true, true, "个人简介");

        uid = getIntent().getStringExtra("uid");
        String content = getIntent().getStringExtra("content");
        contentEt.setText(content);
    }

    @Override
    protected void loadData() {
        contentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();
                // When over the limit, the character just before the cursor is removed and the
                // shortened text is written back; for example, typing a 51st character with the
                // cursor at 51 deletes the range 50–51 and leaves 50 characters. The cursor
                // position is saved first because setText resets the selection.
                if (temp.length() > maxNum) {
                    MyToast.s("最多可输入50个汉字");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    contentEt.setText(editable);
                    contentEt.setSelection(tempSelection);
                } else {
                    contentEt.setSelection(selectionStart);
                }
            }
        });
    }

    @Override
    protected UpdateIntroductionPresenter onCreatePresenter() {
        return new UpdateIntroductionPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_self_info;
    }

    @OnClick(R.id.sub_btn)
    public void onViewClicked() {
        // The untrimmed text is sent; only text that passes CheckUtils opens the "saving" dialog
        // and reaches the presenter, otherwise a toast asks for input.
        String introduction = contentEt.getText().toString();
        if (CheckUtils.checkStringNoNull(introduction)){
            dialog = CommonUtils.getDialog(mContext, "正在保存");
            mPresenter.onUpdateIntroduction(uid,introduction);
        }else {
            MyToast.s("请输入个人简介");
        }
    }

    @Override
    public void onSuccess() {
        // The dialog is dismissed first so it does not outlive the finishing activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        //设置发送
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        // The event notifies any EventBus subscribers of the update, while the result intent
        // separately hands the trimmed text back to the activity that started this one.
        updateInfoSuccessEventBus.setSucess(true);
        EventBus.getDefault().post(updateInfoSuccessEventBus);
        Intent intent = new Intent();
        intent.putExtra("content",contentEt.getText().toString().trim());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onFail() {
        // Only the dialog is closed on failure; the activity stays open with the text intact so
        // the user can submit again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
