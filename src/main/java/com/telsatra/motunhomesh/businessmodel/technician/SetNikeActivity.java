/*
 * Screen for editing a nickname. The current nickname and a user id arrive as intent extras, and
 * the text is shown in an edit field with the cursor at its end. Tapping the confirm button sends
 * the new text through UpdateNikePresenter. Its reply comes back through onSuccess or onFail, and
 * both dismiss the progress dialog. Only onSuccess posts an UpdateInfoSuccessEventBus tagged
 * "nike" carrying the entered text and then closes the screen.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.UpdateNikeContract;
import com.telsatra.motunhomesh.businessmodel.presenter.UpdateNikePresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SetNikeActivity extends BaseActivity<UpdateNikePresenter> implements UpdateNikeContract.updateNikeView {
    @BindView(R.id.nike_et)
    EditText nikeEt;
    ZLoadingDialog dialog;
    String uid;
    String nikeStr;
    @BindView(R.id.right_text)
    TextView rightText;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_nike;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "修改昵称");
        nikeStr = getIntent().getStringExtra("nike");
        uid = getIntent().getStringExtra("uid");
        nikeEt.setText(nikeStr);
        // Moves the cursor past the last character, so a four-character nickname gets its
        // selection at index 4.
        int len = nikeEt.getText().length();
        nikeEt.setSelection(len);
    }


    @Override
    protected UpdateNikePresenter onCreatePresenter() {
        return new UpdateNikePresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        String nikeStr = nikeEt.getText().toString();
        // A save starts only when CheckUtils accepts the text as non-empty; otherwise a toast asks
        // for a nickname and no request is sent.
        if (CheckUtils.checkStringNoNull(nikeStr)) {
            dialog = CommonUtils.getDialog(mContext, "正在保存");
            mPresenter.onUpdateNike(uid, nikeStr);
        } else {
            MyToast.s("请输入昵称");
        }
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The field is read again here rather than reusing the submitted value, so the event
        // carries whatever the field holds when the reply arrives.
        String nikeStr = nikeEt.getText().toString();
        UpdateInfoSuccessEventBus eventBus = new UpdateInfoSuccessEventBus();
        eventBus.setSucess(true);
        eventBus.setTag("nike");
        eventBus.setContent(nikeStr);
        EventBus.getDefault().post(eventBus);
        finish();
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
