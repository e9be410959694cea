/*
 * Reuses the Alipay form for a bank card by overriding its hooks: a different layout, title, type
 * 2 and account hint, a bank-name check, and extra bank, branch, province and city fields in show
 * and save. loadData also fetches the bank dictionary, whose labels fill the picker behind
 * bank_tv. The picked label goes into bankTv, which is both checked and sent as the bank. Taps on
 * bank_tv open the picker; all other taps go to the parent's onClick.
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
import com.telsatra.motunhomesh.bean.AccountBankBean;
import com.telsatra.motunhomesh.bean.DictListByTypeBean;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡账户: shows the saved bank card (type 2) and saves a new one with an SMS code, which is
 * requested only after the slider captcha passes. The bank is picked from the "bank" dictionary;
 * the rest of the form works as SetAlipayAccountActivity's.
 */
public class SetBankAccountActivity extends SetAlipayAccountActivity {
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.branch_et)
    EditText branchEt;
    @BindView(R.id.province_et)
    EditText provinceEt;
    @BindView(R.id.city_et)
    EditText cityEt;

    /**
     * Filled by onGetDictListBodySuccess. It stays empty until the dictionary arrives, so the
     * picker can open with no rows.
     */
    List<DictListByTypeBean> bankList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bank_account;
    }

    @Override
    protected void loadData() {
        // super requests the saved accounts first, then the bank dictionary is requested.
        super.loadData();
        mPresenter.onGetDictList("bank");
    }

    @Override
    protected String title() {
        return "银行卡账户";
    }

    @Override
    protected int type() {
        return 2;
    }

    @Override
    protected String accountHint() {
        return "请输入银行卡号";
    }

    @Override
    protected boolean checkOwnFields() {
        // Only the bank is required; branch, province and city may be empty and are sent as typed.
        if (!CheckUtils.checkStringNoNull(bankTv.getText().toString().trim())) {
            MyToast.s("请选择开户银行");
            return false;
        }
        return true;
    }

    @Override
    protected void save(String account, String mobile, String name, String code) {
        // type() goes as the string "2" here, whereas the Alipay save passes an int.
        mPresenter.onSetBankAccount(account, bankTv.getText().toString().trim(), branchEt.getText().toString().trim(), cityEt.getText().toString().trim(), id,
                mobile, name, provinceEt.getText().toString().trim(), String.valueOf(type()), code, codeId);
    }

    @Override
    protected void show(AccountBankBean bean) {
        // super fills id, account, name and mobile first.
        super.show(bean);
        bankTv.setText(bean.getBank());
        branchEt.setText(bean.getBranchBank());
        provinceEt.setText(bean.getProvince());
        cityEt.setText(bean.getCity());
    }

    @OnClick({R.id.bank_tv, R.id.code_tv, R.id.sub_tv})
    @Override
    public void onClick(View view) {
        // The parent's switch has no bank_tv case, so bank_tv is handled here before the other ids
        // are passed up.
        if (view.getId() == R.id.bank_tv) {
            selectBank();
        } else {
            super.onClick(view);
        }
    }

    /**
     * The banks of the dictionary in a picker; the chosen bank's name is shown and saved.
     */
    private void selectBank() {
        // Rows are the dictionary labels in dictionary order, so options1 indexes list and
        // bankList alike. For example, labels [A, B] with a pick at index 1 set bankTv to B.
        List<String> list = new ArrayList<>();
        for (DictListByTypeBean bean : bankList) {
            list.add(bean.getLabel());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list gives empty text, which checkOwnFields then rejects.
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
        // clear followed by addAll replaces the contents in place, so a second reply does not
        // duplicate rows.
        bankList.clear();
        bankList.addAll(list);
    }

    @Override
    public void onSetBankSuccess() {
        // The bank save reports here and ends the same way as the Alipay save: dismiss the dialog,
        // show the toast, finish.
        onSuccess();
    }
}
