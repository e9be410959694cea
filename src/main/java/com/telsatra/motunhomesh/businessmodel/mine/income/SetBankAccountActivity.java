package com.telsatra.motunhomesh.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.AccountBankBean;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.telsatra.motunhomesh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡账户: shows the saved bank card (type 2) and saves a new one with an SMS code, which is
 * requested only after the slider captcha passes. The bank is picked from the "bank" dictionary.
 */
public class SetBankAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.branch_et)
    EditText branchEt;
    @BindView(R.id.province_et)
    EditText provinceEt;
    @BindView(R.id.city_et)
    EditText cityEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;

    /**
     * The saved account's id, so that saving updates it; null when none is saved yet.
     */
    String id;
    String codeId;
    List<DictListByTypeBean> bankList = new ArrayList<>();
    BlockPuzzleDialog blockPuzzleDialog;
    CountDownTimer countDownTimer;
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bank_account;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "银行卡账户");
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification, mobileEt.getText().toString().trim());
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.onSelectAccount();
        mPresenter.onGetDictList("bank");
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    @OnClick({R.id.bank_tv, R.id.code_tv, R.id.sub_tv})
    public void onClick(View view) {
        String account = accountEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String bank = bankTv.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bank_tv:
                selectBank();
                break;
            case R.id.code_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.sub_tv:
                if (!CheckUtils.checkStringNoNull(account)) {
                    MyToast.s("请输入银行卡号");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请输入真实姓名");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(bank)) {
                    MyToast.s("请选择开户银行");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(codeId)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                mPresenter.onSetBankAccount(account, bank, branchEt.getText().toString().trim(), cityEt.getText().toString().trim(), id,
                        mobile, name, provinceEt.getText().toString().trim(), "2", code, codeId);
                break;
        }
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> list) {
        if (list == null) {
            return;
        }
        for (AccountBankBean bean : list) {
            if (bean.getType() == 2) {
                id = bean.getId();
                accountEt.setText(bean.getAccount());
                nameEt.setText(bean.getName());
                bankTv.setText(bean.getBank());
                branchEt.setText(bean.getBranchBank());
                provinceEt.setText(bean.getProvince());
                cityEt.setText(bean.getCity());
                mobileEt.setText(bean.getMobile());
            }
        }
    }

    @Override
    public void onSendCodeSuccess(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        codeId = msg;
        countDownTimer = new CountDownTimer(1000 * 60L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeTv != null) {
                    codeTv.setText(millisUntilFinished / 1000 + getString(R.string.login_text04));
                    codeTv.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (codeTv != null) {
                    codeTv.setText(getString(R.string.login_text02));
                    codeTv.setClickable(true);
                }
            }
        }.start();
    }

    /**
     * The banks of the dictionary in a picker; the chosen bank's name is shown and saved.
     */
    private void selectBank() {
        List<String> list = new ArrayList<>();
        for (DictListByTypeBean bean : bankList) {
            list.add(bean.getLabel());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                bankTv.setText(list.size() > 0 ? list.get(options1) : "");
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
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {
        bankList.clear();
        bankList.addAll(list);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSetBankSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("设置成功");
        finish();
    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
