/*
 * Read-only detail screen for a technician passed in as the Parcelable extra "technicianBean".
 * initViews reads that extra, and setUserInfo fills in the nickname, introduction and area texts,
 * the two certificate status labels and the two certificate images. The screen is wired to
 * PersonInfoPresenter and implements PersonInfoContract.personInfoView, but loadData and every
 * contract callback are empty. The screen therefore shows only what the intent carried.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomesh.businessmodel.presenter.PersonInfoPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;

public class TechnicianInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.personInfoView {
    @BindView(R.id.nike_name_tv)
    TextView nikeNameTv;
    @BindView(R.id.nike_lv)
    RelativeLayout nikeLv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_lv)
    RelativeLayout infoLv;
    @BindView(R.id.zizhi_renzheng_tv)
    TextView zizhiRenzhengTv;
    @BindView(R.id.jiankang_renzheng_tv)
    TextView jiangKangRenzhengTv;
    @BindView(R.id.jiankang_renzheng_image)
    ImageView jiankang_renzheng_image;
    @BindView(R.id.zizhi_renzheng_image)
    ImageView zizhi_renzheng_image;
    TechnicianBean technicianBean;

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_info;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "技师详情");
        // If the extra is missing, technicianBean stays null and setUserInfo leaves every view as
        // the layout defines it.
        technicianBean = getIntent().getParcelableExtra("technicianBean");
        setUserInfo();

    }


    private void setUserInfo() {
        if (technicianBean != null) {
            nikeNameTv.setText(technicianBean.getNickname());
            infoTv.setText(technicianBean.getIntroduction());
            cityTv.setText(technicianBean.getAreaName());
            // Maps workingCardStatus to a label: 0 shows "未认证", 1 "审核中", 2 "已认证" and 3 "未通过". Any
            // other value leaves the text as the layout sets it.
            if (technicianBean.getWorkingCardStatus() == 1) {
                zizhiRenzhengTv.setText("审核中");
            } else if (technicianBean.getWorkingCardStatus() == 3) {
                zizhiRenzhengTv.setText("未通过");
            } else if (technicianBean.getWorkingCardStatus() == 2) {
                zizhiRenzhengTv.setText("已认证");
            } else if (technicianBean.getWorkingCardStatus() == 0) {
                zizhiRenzhengTv.setText("未认证");
            }

            // healthCardStatus uses the same four codes and labels for the health certificate
            // text.
            if (technicianBean.getHealthCardStatus() == 1) {
                jiangKangRenzhengTv.setText("审核中");
            } else if (technicianBean.getHealthCardStatus() == 3) {
                jiangKangRenzhengTv.setText("未通过");
            } else if (technicianBean.getHealthCardStatus() == 2) {
                jiangKangRenzhengTv.setText("已认证");
            } else if (technicianBean.getHealthCardStatus() == 0) {
                jiangKangRenzhengTv.setText("未认证");
            }
            String healthCard = technicianBean.getHealthCard();
            // The image view becomes visible only when a path is present; the address is
            // UrlAddress.IMAGE_URL with the stored path appended, so a path "a.jpg" loads
            // IMAGE_URL + "a.jpg".
            if (CheckUtils.checkStringNoNull(healthCard)) {
                jiankang_renzheng_image.setVisibility(View.VISIBLE);
                ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + healthCard, jiankang_renzheng_image);
            }
            String workingCard = technicianBean.getWorkingCard();
            // The working-card image follows the same rule as the health-card image above.
            if (CheckUtils.checkStringNoNull(workingCard)) {
                zizhi_renzheng_image.setVisibility(View.VISIBLE);
                ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + workingCard, zizhi_renzheng_image);
            }

        }
    }

    /**
     * These contract callbacks are left empty because this screen changes nothing; anything the
     * presenter reports is ignored.
     */
    @Override
    public void onSetCitySuccess() {

    }

    @Override
    public void onSetJobTitleSuccess() {

    }

    @Override
    public void onListSuccess(CityBean.DataBean data) {

    }

    @Override
    public void onUserDataSuccess(TechnicianBean data) {

    }

    @Override
    public void onFail() {

    }
}
