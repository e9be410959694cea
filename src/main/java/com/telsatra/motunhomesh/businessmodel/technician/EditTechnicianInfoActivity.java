/*
 * Shows a technician's profile, taken from the TechnicianBean passed in the launching Intent, and
 * lets the technician change parts of it. initViews registers for EventBus, fills the views
 * through setUserInfo and asks the presenter for the area list. onListSuccess turns that list into
 * two parallel lists for the city picker. Taps either open a child screen carrying the technician
 * id, or send a city or job title change through the presenter. Those success callbacks post an
 * UpdateInfoSuccessEventBus, and this activity's own onEvent then reloads the profile and redraws
 * it through onUserDataSuccess, while intro and tag edits come back through onActivityResult.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.CityBean;
import com.telsatra.motunhomesh.bean.TechnicianBean;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomesh.businessmodel.presenter.PersonInfoPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.ActionSheetDialogUtils;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;
import com.telsatra.motunhomesh.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's personInfoView: results arrive through onListSuccess,
 * onUserDataSuccess, onSetCitySuccess, onSetJobTitleSuccess and onFail.
 */
public class EditTechnicianInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.personInfoView {
    @BindView(R.id.album_lv)
    RelativeLayout albumLv;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.nike_lv)
    RelativeLayout nikeLv;
    @BindView(R.id.nike_name_tv)
    TextView nikeNameTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_lv)
    RelativeLayout infoLv;
    @BindView(R.id.jiankang_renzheng_tv)
    TextView jiangKangRenzhengTv;
    @BindView(R.id.my_zhicheng_tv)
    TextView my_zhicheng_tv;

    @BindView(R.id.zizhi_renzheng_tv)
    TextView zizhiRenzhengTv;

    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    /**
     * Profile being shown; it starts as the Intent extra and is replaced on each
     * onUserDataSuccess, and most click cases do nothing while it is null.
     */
    TechnicianBean technicianBean;
    /**
     * Area tree from the last onListSuccess; selectCity reads city ids from it at the same indexes
     * the picker lists use.
     */
    CityBean.DataBean cityDataBean;
    /**
     * First picker column (areas), in the same order as cityDataBean's children.
     */
    List<CityBean.DataBean.ChildrenBeanX> options1Items = new ArrayList<>();
    /**
     * Second picker column: entry i holds the city names of area i, or an empty list when that
     * area has none, so indexes stay aligned with options1Items.
     */
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Request codes that onActivityResult matches to read back the edited introduction and the
     * edited tags.
     */
    public final static int EDIT_INFO_CODE = 4129;
    public final static int EDIT_BIAOQIAN_CODE = 4113;
    /**
     * Comma-separated tag string currently shown; it is set from the profile or from the tag
     * screen's result and handed to MyBiaoQianActivity when that screen opens.
     */
    private String selectBiaoqian;
    @BindView(R.id.bianqian_con_tv1)
    TextView bianqian_con_tv1;
    @BindView(R.id.bianqian_con_tv2)
    TextView bianqian_con_tv2;
    @BindView(R.id.bianqian_con_tv3)
    TextView bianqian_con_tv3;

    @BindView(R.id.touxiang_renzheng_tv)
    TextView touxiang_renzheng_tv;
    @BindView(R.id.shiming_renzheng_tv)
    TextView shiming_renzheng_tv;

    @BindView(R.id.rl_touxiang_renzheng)
    RelativeLayout rl_touxiang_renzheng;
    @BindView(R.id.rl_shiming_renzheng)
    RelativeLayout rl_shiming_renzheng;
    @BindView(R.id.jishi_name_tv)
    TextView jishi_name_tv;
    @BindView(R.id.merchantName_tv)
    TextView merchantName_tv;
    @BindView(R.id.photo_img)
    CircleImageView circleImageView;
    @BindView(R.id.phonenumber_tv)
    TextView phonenumber_tv;

    /**
     * City name picked last, kept until onSetCitySuccess so the view and the posted event can show
     * it.
     */
    private String cityStr = "";
    /**
     * Job title picked last, read by onSetJobTitleSuccess.
     */
    String jobTitle = "";

    @Override
    protected void initViews() {
        initTitle(true, true, "个人信息");
        // Registering before any request goes out lets this activity receive the events its own
        // success callbacks post.
        EventBus.getDefault().register(this);
        // The bean is read before setUserInfo, which leaves every view untouched if the extra is
        // missing.
        technicianBean = getIntent().getParcelableExtra("technicianBean");
        setUserInfo();
        // The answer arrives in onListSuccess; until then the picker lists stay empty.
        mPresenter.onGetCity();


    }

    /**
     * Copies the bean into the views, and with a null bean changes nothing; status codes choose
     * the text and, for the album, also the colour.
     */
    private void setUserInfo() {
        if (technicianBean != null) {
            if (CheckUtils.checkStringNoNull(technicianBean.getAvatar())) {
                ImageManager.getInstance()
                        .loadImage(mContext, UrlAddress.IMAGE_URL + technicianBean.getAvatar(), circleImageView, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);

            }
            merchantName_tv.setText(technicianBean.getMerchantName());
            jishi_name_tv.setText(technicianBean.getName());
            phonenumber_tv.setText(technicianBean.getMobile());
            my_zhicheng_tv.setText(technicianBean.getJobTitle());

            nikeNameTv.setText(technicianBean.getNickname());
            infoTv.setText(technicianBean.getIntroduction());
            // Album status 1 shows passed, -1 shows not passed, and any other value, such as 0,
            // shows under review.
            if (technicianBean.getAlbumStatus() == 1) {
                albumTv.setText("已通过");
                albumTv.setTextColor(getResources().getColor(R.color.text_color2));
            } else if (technicianBean.getAlbumStatus() == -1) {
                albumTv.setText("未通过");
                albumTv.setTextColor(getResources().getColor(R.color.text_color10));
            } else {
                albumTv.setText("正在审核中");
                albumTv.setTextColor(getResources().getColor(R.color.text_color10));
            }
            cityTv.setText(technicianBean.getAreaName());
            // A real percentage of 60 or more marks the avatar as certified: 60 gives certified,
            // 59 gives not passed.
            if (technicianBean.getRealPercent() >= 60) {
                touxiang_renzheng_tv.setText("已认证");


            } else {
                touxiang_renzheng_tv.setText("未通过");

            }

            // The real-name status uses the card status codes below: 1 under review, 3 rejected,
            // 2 certified and 0 not certified. Any other value leaves the previous text.
            if (technicianBean.getRealnameStatus() == 1) {
                shiming_renzheng_tv.setText("审核中");

            } else if (technicianBean.getRealnameStatus() == 3) {
                shiming_renzheng_tv.setText("未通过");
            } else if (technicianBean.getRealnameStatus() == 2) {
                shiming_renzheng_tv.setText("已认证");
            } else if (technicianBean.getRealnameStatus() == 0) {
                shiming_renzheng_tv.setText("未认证");

            }


            // Working card and health card statuses use the same four codes as the real-name
            // status above.
            if (technicianBean.getWorkingCardStatus() == 1) {
                zizhiRenzhengTv.setText("审核中");

            } else if (technicianBean.getWorkingCardStatus() == 3) {
                zizhiRenzhengTv.setText("未通过");
            } else if (technicianBean.getWorkingCardStatus() == 2) {
                zizhiRenzhengTv.setText("已认证");
            } else if (technicianBean.getWorkingCardStatus() == 0) {
                zizhiRenzhengTv.setText("未认证");

            }

            if (technicianBean.getHealthCardStatus() == 1) {
                jiangKangRenzhengTv.setText("审核中");

            } else if (technicianBean.getHealthCardStatus() == 3) {
                jiangKangRenzhengTv.setText("未通过");
            } else if (technicianBean.getHealthCardStatus() == 2) {
                jiangKangRenzhengTv.setText("已认证");
            } else if (technicianBean.getHealthCardStatus() == 0) {
                jiangKangRenzhengTv.setText("未认证");

            }


            // The tag string is stored in selectBiaoqian even when the check fails, so the tag
            // screen later receives that same value.
            if (CheckUtils.checkStringNoNull(selectBiaoqian = technicianBean.getTag())) {

                // At most three tags are shown: 'a,b' fills the first two views, and 'a,b,c,d'
                // fills all three and leaves out 'd'; Java's split drops trailing empty items, so
                // 'a,b,' also gives two.
                String[] biaoqianItem = selectBiaoqian.split(",");
                if (biaoqianItem != null && biaoqianItem.length > 0) {
                    if (biaoqianItem.length == 1) {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);

                    } else if (biaoqianItem.length == 2) {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);
                        bianqian_con_tv2.setVisibility(View.VISIBLE);
                        bianqian_con_tv2.setText(biaoqianItem[1]);
                    } else {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);
                        bianqian_con_tv2.setVisibility(View.VISIBLE);
                        bianqian_con_tv2.setText(biaoqianItem[1]);
                        bianqian_con_tv3.setVisibility(View.VISIBLE);
                        bianqian_con_tv3.setText(biaoqianItem[2]);
                    }

                }


            }
        }
    }

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_technician_info;
    }

    /**
     * Left empty because the first data load is started from initViews.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Rebuilds both picker lists, clearing them first so a repeated answer does not append
     * duplicates; areas A with cities x and y and B with null children give options1Items [A, B]
     * and options2Items [[x, y], []].
     */
    @Override
    public void onListSuccess(CityBean.DataBean dataBean) {
        this.cityDataBean = dataBean;
        options1Items.clear();
        options2Items.clear();
        options1Items.addAll(cityDataBean.getChildren());
        for (int i = 0; i < cityDataBean.getChildren().size(); i++) {
            ArrayList<String> options2itemString = new ArrayList<>();
            if (cityDataBean.getChildren().get(i).getChildren() != null) {
                for (int j = 0; j < cityDataBean.getChildren().get(i).getChildren().size(); j++) {
                    options2itemString.add(cityDataBean.getChildren().get(i).getChildren().get(j).getName());
                }
            }
            options2Items.add(options2itemString);
        }
    }

    /**
     * A failed request leaves the views and picker lists as they were.
     */
    @Override
    public void onFail() {

    }


    /**
     * Each tap is routed by view id; every case that opens another screen passes the technician id
     * as "uid", except the two real-name cases.
     */
    @OnClick({R.id.album_lv, R.id.city_rl, R.id.city_tv, R.id.info_lv, R.id.jiankang_renzheng_lv, R.id.my_biaoqian_lv, R.id.my_zhicheng_tv

            , R.id.nike_lv, R.id.zizhi_renzheng_lv, R.id.rl_shiming_renzheng, R.id.rl_touxiang_renzheng

    })
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.album_lv:
                if (technicianBean != null) {
                    intent = new Intent(mContext, MyAlbumActivity.class);
                    bundle = new Bundle();
                    // Passes the album list, technician id and album status; onActivityResult has
                    // no branch for request code 2.
                    bundle.putStringArrayList("albumList", (ArrayList<String>) technicianBean.getAlbumList());
                    bundle.putString("uid", technicianBean.getId());
                    bundle.putInt("albumStatus", technicianBean.getAlbumStatus());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }

                break;
            // The row and its text both open the picker, and before onListSuccess its lists are
            // empty.
            case R.id.city_rl:
            case R.id.city_tv:
                if (options1Items != null)
                    selectCity();
                break;
            case R.id.info_lv:
                if (technicianBean != null) {
                    // The current introduction goes in, and the edited text comes back under
                    // EDIT_INFO_CODE.
                    intent = new Intent(mContext, SelfInfoActivity.class);
                    intent.putExtra("content", technicianBean.getIntroduction());
                    intent.putExtra("uid", technicianBean.getId());
                    startActivityForResult(intent, EDIT_INFO_CODE);
                }

                break;
            case R.id.jiankang_renzheng_lv:
                if (technicianBean != null) {
                    intent = new Intent(mContext, JianKangRenzhengActivity.class);
                    intent.putExtra("zizhiPath", technicianBean.getHealthCard());
                    intent.putExtra("uid", technicianBean.getId());
                    startActivity(intent);
                }

                break;

            // The job title is picked in place from a fixed list rather than on another screen.
            case R.id.my_zhicheng_tv:
                showJobTitleSheet();
                break;
            case R.id.nike_lv:
                if (technicianBean != null) {
                    // Opened with startActivity, so no result comes back here and the nickname
                    // text changes only through setUserInfo.
                    intent = new Intent(mContext, SetNikeActivity.class);
                    intent.putExtra("nike", technicianBean.getNickname());
                    intent.putExtra("uid", technicianBean.getId());
                    startActivity(intent);
                }
                break;

            case R.id.my_biaoqian_lv:
                if (technicianBean != null) {
                    // The current tag string goes in, and the edited one comes back under
                    // EDIT_BIAOQIAN_CODE.
                    intent = new Intent(mContext, MyBiaoQianActivity.class);
                    bundle = new Bundle();
                    bundle.putString("bianqian", selectBiaoqian);
                    bundle.putString("uid", technicianBean.getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, EDIT_BIAOQIAN_CODE);
                }

                break;
            case R.id.zizhi_renzheng_lv:
                if (technicianBean != null) {
                    intent = new Intent(mContext, ZiZhiRenzhengActivity.class);
                    intent.putExtra("zizhiPath", technicianBean.getWorkingCard());
                    intent.putExtra("uid", technicianBean.getId());
                    startActivity(intent);
                }

                break;

            // The avatar row and the real-name row open the same screen and differ only in their
            // extras: one photo path, or the two ID card paths.
            case R.id.rl_touxiang_renzheng:
                if (technicianBean != null) {
                    intent = new Intent(mContext, RealNameAvatarActivity.class);
                    intent.putExtra("touxiangPath", technicianBean.getPhoto());
                    startActivity(intent);
                }
                break;

            case R.id.rl_shiming_renzheng:
                if (technicianBean != null) {
                    intent = new Intent(mContext, RealNameAvatarActivity.class);
                    intent.putExtra("idcardPath1", technicianBean.getIdcard1());
                    intent.putExtra("idcardPath2", technicianBean.getIdcard2());
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Runs on the main thread for any UpdateInfoSuccessEventBus with success set, including those
     * posted by onSetCitySuccess and onSetJobTitleSuccess here; it reloads the profile by id, so
     * technicianBean must be set by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateInfoSuccessEventBus updateSuccess) {
        if (updateSuccess != null && updateSuccess.isSucess()) {
            mPresenter.onGetUserData(technicianBean.getId());
        }
    }

    /**
     * Replaces the shown profile and redraws the views with it, which also overwrites the text set
     * by the success callbacks with the reloaded values.
     */
    @Override
    public void onUserDataSuccess(TechnicianBean technicianBean) {
        this.technicianBean = technicianBean;
        setUserInfo();
    }

    /**
     * Builds a fresh two-column picker on each call; a choice sends the chosen city's id to the
     * presenter, and the name is shown only after onSetCitySuccess.
     */
    private void selectCity() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String opt2Tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";
                // An area with no cities (or no list loaded yet) has no city to set.
                if (opt2Tx.isEmpty()) return;

                // cityStr is set before the request so onSetCitySuccess can show and post it; the
                // id comes from cityDataBean at the same two indexes.
                cityStr = opt2Tx;
                String id = cityDataBean.getChildren().get(options1).getChildren().get(option2).getId();
                mPresenter.onSetCity(technicianBean.getId(), id);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color)) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // The two-list call pairs each area with the city names at the same index.
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Shows the saved city and posts an event tagged "city" that carries the name; this activity's
     * own onEvent then reloads the profile.
     */
    @Override
    public void onSetCitySuccess() {
        cityTv.setText(cityStr);
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        updateInfoSuccessEventBus.setTag("city");
        updateInfoSuccessEventBus.setContent(cityStr);
        EventBus.getDefault().post(updateInfoSuccessEventBus);
    }

    /**
     * Unlike the city event, this one carries only the success flag, with no tag or content.
     */
    @Override
    public void onSetJobTitleSuccess() {
        my_zhicheng_tv.setText(jobTitle);
        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        EventBus.getDefault().post(updateInfoSuccessEventBus);
    }

    /**
     * The tapped position indexes straight into stringItems, so the request and jobTitle get the
     * same title.
     */
    private void showJobTitleSheet() {
        String[] stringItems = {"美发师", "中级美发师", "高级美发师", "美剪师", "中级美剪师", "高级美剪师", "发型师", "中级发型师", "高级发型师"};
        final ActionSheetDialog dialog = ActionSheetDialogUtils.getActionSheetDialog(mContext, false, stringItems);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onSetjobTitle(stringItems[position], technicianBean.getId());
                jobTitle = stringItems[position];
                dialog.dismiss();
            }
        });
    }

    /**
     * Only RESULT_OK results with the two edit codes change anything, and other codes and cancels
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == EDIT_INFO_CODE) {
            infoTv.setText(data.getStringExtra("content"));
        } else if (resultCode == RESULT_OK && requestCode == EDIT_BIAOQIAN_CODE) {
            // All three tag views are hidden and emptied first, so a shorter list does not leave
            // old tags showing; going from three tags to 'a' leaves only the first view visible.
            bianqian_con_tv1.setVisibility(View.INVISIBLE);
            bianqian_con_tv1.setText("");
            bianqian_con_tv2.setVisibility(View.INVISIBLE);
            bianqian_con_tv2.setText("");
            bianqian_con_tv3.setVisibility(View.INVISIBLE);
            bianqian_con_tv3.setText("");
            // The returned tag string replaces selectBiaoqian, so reopening the tag screen starts
            // from it, and it is split and shown the same way as in setUserInfo.
            if (CheckUtils.checkStringNoNull(selectBiaoqian = data.getStringExtra("bianqian"))) {

                String[] biaoqianItem = selectBiaoqian.split(",");
                if (biaoqianItem != null && biaoqianItem.length > 0) {
                    if (biaoqianItem.length == 1) {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);

                    } else if (biaoqianItem.length == 2) {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);
                        bianqian_con_tv2.setVisibility(View.VISIBLE);
                        bianqian_con_tv2.setText(biaoqianItem[1]);
                    } else {
                        bianqian_con_tv1.setVisibility(View.VISIBLE);
                        bianqian_con_tv1.setText(biaoqianItem[0]);
                        bianqian_con_tv2.setVisibility(View.VISIBLE);
                        bianqian_con_tv2.setText(biaoqianItem[1]);
                        bianqian_con_tv3.setVisibility(View.VISIBLE);
                        bianqian_con_tv3.setText(biaoqianItem[2]);
                    }

                }


            }

        }
    }
}
