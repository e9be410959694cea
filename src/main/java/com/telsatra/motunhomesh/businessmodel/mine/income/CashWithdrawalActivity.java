/*
 * Lets the user withdraw from an available balance passed in by the launching screen. initViews
 * reads the "money" extra and shows it. The user picks an account type in a picker, types or
 * auto-fills an amount, and submits it to CashWithdrawalPresenter.onWithdrawal. The presenter
 * answers through onSuccess, which toasts and closes the screen. The type field is the state
 * shared between the picker callback and the submit check.
 */
package com.telsatra.motunhomesh.businessmodel.mine.income;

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
import com.telsatra.motunhomesh.businessmodel.contract.CashWithdrawalContract;
import com.telsatra.motunhomesh.businessmodel.presenter.CashWithdrawalPresenter;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements CashWithdrawalContract.cashWithdrawalView {
    @BindView(R.id.money_tv)
    EditText moneyTv;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.select_account)
    TextView selectAccount;
    @BindView(R.id.add_tv)
    TextView addTv;
    //可用金额
    double money;
    //1支付宝 2银行卡
    private int type = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text118));
        // Defaults to 0 when there is no "money" extra, so the label then reads "可提现余额0.0元"; a
        // balance of 12.5 shows as "可提现余额12.5元".
        money = getIntent().getDoubleExtra("money", 0);
        balanceTv.setText("可提现余额" + money + "元");

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CashWithdrawalPresenter onCreatePresenter() {
        return new CashWithdrawalPresenter(mContext);
    }

    /**
     * add_tv submits the withdrawal, withdrawal_tv fills in the whole balance, and select_account
     * opens the account picker.
     */
    @OnClick({R.id.select_account, R.id.withdrawal_tv, R.id.add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_account:
                selectBank();
                break;
            case R.id.add_tv:
                String amount = moneyTv.getText().toString();
                // The amount is sent as typed text; it is not compared against money here.
                if (!CheckUtils.checkStringNoNull(amount)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text112));
                    return;
                }
                // -1 means no account has been picked yet; only selectBank's callback changes it.
                if (type == -1) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text115));
                    return;
                }
                mPresenter.onWithdrawal(type, amount);
                break;
            case R.id.withdrawal_tv:
                // Fills the field with the full balance, so money 12.5 gives "12.5", which the
                // user can then submit with add_tv.
                moneyTv.setText("" + money);
                break;
        }
    }

    private void selectBank() {
        // The list order maps to type: index 0 gives type 1 and index 1 gives type 2.
        List<String> list = new ArrayList<>();
        list.add("支付宝");
        list.add("银行卡");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = list.size() > 0 ? list.get(options1) : "";
                // Any other index leaves type unchanged, though the label is still updated.
                if (options1 == 0) {
                    type = 1;
                } else if (options1 == 1) {
                    type = 2;
                }
                selectAccount.setText(name);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        // Only one level of options is set, so options2 and options3 in the callback are not used.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public void onSuccess() {
        // Toasts, then finishes, returning to the screen that launched this one.
        MyToast.s(mContext.getResources().getString(R.string.shop_text125));
        finish();
    }

    @Override
    public void onFail() {

    }
}
