/*
 * Shows the merchant's shop dashboard. On each resume it reads the stored merchant id and, when
 * the id is present, asks the presenter for shop details and order statistics. Their success
 * callbacks fill the header, order counts, rates and praise and repurchase figures, and also cache
 * the logo and name in shared preferences. Clicks on entries that need a bound shop only show a
 * toast while the merchant id is empty, except shop management, which opens the bind screen
 * instead. Logout and the customer-service call both use one shared DialogPopwindow field, and
 * each dialog's own listener decides what its buttons do.
 */
package com.telsatra.motunhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.base.BaseFragment;
import com.telsatra.motunhomesh.bean.OrderStatisBean;
import com.telsatra.motunhomesh.bean.ShopDetailsBean;
import com.telsatra.motunhomesh.businessmodel.MainActivity;
import com.telsatra.motunhomesh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomesh.businessmodel.login_register.LoginActivity;
import com.telsatra.motunhomesh.businessmodel.mine.AccountSafeActivity;
import com.telsatra.motunhomesh.businessmodel.mine.EvaluateActivity;
import com.telsatra.motunhomesh.businessmodel.mine.HeiMingDanActivity;
import com.telsatra.motunhomesh.businessmodel.mine.InvitingTechnicianActivity;
import com.telsatra.motunhomesh.businessmodel.mine.QRCodeActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.telsatra.motunhomesh.businessmodel.mine.SetBusyTineActivity;
import com.telsatra.motunhomesh.businessmodel.mine.SettingActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ShopBindActivity;
import com.telsatra.motunhomesh.businessmodel.mine.ShopSettingActivity;
import com.telsatra.motunhomesh.businessmodel.mine.YouhuijianListActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.AccountFlowActivity;
import com.telsatra.motunhomesh.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.telsatra.motunhomesh.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.ShopPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.ImageManager;
import com.telsatra.motunhomesh.utils.MyToast;

/**
 * 店铺界面
 * merchantId  为空   没有绑定店铺
 *              有值   已经绑定店铺
 */

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.shopView {

    @BindView(R.id.title_name_tv)
    TextView titleNameTv;//主页title
    @BindView(R.id.face_img)
    ImageView faceImg;//店铺封面
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;//店铺名称
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;//营业时间
    @BindView(R.id.total_number_tv)
    TextView totalNumberTv;//总订单数
    @BindView(R.id.success_order_tv)
    TextView successOrderTv;//成功订单数
    @BindView(R.id.jishi_num_tv)
    TextView jishiNumTv;//技师数量
    @BindView(R.id.order_num_tv)
    TextView orderNumsTv;//总订单数
    @BindView(R.id.jiedanlv_tv)
    TextView jiedanlvTv;//接单率
    @BindView(R.id.tuidanlv_tv)
    TextView tuidanlvTv;//退单率
    @BindView(R.id.shop_set_tv)
    TextView shopSetTv;//店铺管理
    @BindView(R.id.income_withdrawals_tv)
    TextView incomeWithdrawalsTv;//店铺钱包
    @BindView(R.id.mangshi_set_tv)
    TextView mangshiSetTv;//忙时设置
    @BindView(R.id.quit_tv)
    TextView quitTv;//退出登录
    @BindView(R.id.yaoqingjishi_tv)
    TextView yaoqingjishiTv;//邀请技师
    @BindView(R.id.security_system_tv)
    TextView  securitySystemTv;//保障制度
    @BindView(R.id.merchan_agreement_tv)
    TextView  merchanAgreementTv;//商户协议
    @BindView(R.id.share_shop_tv)
    TextView shareShopTv;//分享店铺



    /**
     * Anchor view for showAtLocation, so both the logout and call dialogs appear centred over the
     * whole page.
     */
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Reused by the logout and call dialogs; each open replaces the reference, so the listeners
     * always dismiss whichever dialog was shown last.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Refreshed from preferences in onResume; an empty string means no shop is bound, and every
     * bound-only click checks it.
     */
    private String merchantId;
    /**
     * Set only by onGetShopDetailsSuccess and passed to ShopSettingActivity; it stays null until
     * the first details response arrives.
     */
    private ShopDetailsBean shopDetails;
    /**
     * Filled with the star rate from the order statistics.
     */
    @BindView(R.id.haoping_tv)
    TextView haopingTv;
    /**
     * Filled with the repurchase rate from the order statistics.
     */
    @BindView(R.id.fugou_tv)
    TextView fugouTv;

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, not once, so a merchant id saved while another screen was in front
        // is picked up when this page returns; a missing key yields "" and counts as unbound.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // With no merchant id no request is sent, so the views keep their layout defaults.
        if(CheckUtils.checkStringNoNull(merchantId)) {
            // The two requests are independent; each callback fills its own views, so neither
            // depends on the other's result.
            mPresenter.onGetShopDetails(merchantId);
            mPresenter.onOrderStatis(merchantId);
        }
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }

    /**
     * Every id in this list has a case below; an id added here without a case would be ignored,
     * since the switch has no default.
     */
    @OnClick({R.id.hmd_tv,R.id.share_shop_tv,R.id.service_project_tv,R.id.merchan_agreement_tv,R.id.preview_tv, R.id.share_tv, R.id.shop_set_tv, R.id.income_withdrawals_tv, R.id.sybb_tv, R.id.yhsz_tv, R.id.pjzx_tv, R.id.account_safe_tv, R.id.adout_me, R.id.security_system_tv,R.id.yaoqingjishi_tv, R.id.quit_tv,R.id.mangshi_set_tv,R.id.shop_name_tv,R.id.kefu_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.hmd_tv://黑名单管理
                if(CheckUtils.checkStringNoNull(merchantId)) {
                    startActivity(new Intent(mContext,HeiMingDanActivity.class));
                }else {
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.kefu_tv://客服
                NormalcallPhone();
                break;
            // Tapping the shop name behaves exactly like the preview entry.
            case R.id.shop_name_tv:
            case R.id.preview_tv://预览
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    intent = new Intent(mContext, ShopDetailsActivity.class);
                    startActivity(intent);
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            // Agreement and security-system entries open the same web-page activity and differ
            // only in the title resource and UrlAddress constant passed as extras.
            case R.id.merchan_agreement_tv://商户协议
                intent = new Intent(mContext,ServiceAgreementActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.shop_text10));
                intent.putExtra("url", UrlAddress.SHANGHUXIEYI);
                startActivity(intent);
                break;
            case R.id.security_system_tv://保障制度
                intent = new Intent(mContext,ServiceAgreementActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.shop_text11));
                intent.putExtra("url", UrlAddress.BAOZHANGTIZI);
                startActivity(intent);
                break;
            case R.id.yaoqingjishi_tv://邀请技师
                if(CheckUtils.checkStringNoNull(merchantId)) {
                    startActivity(new Intent(mContext, InvitingTechnicianActivity.class));
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            // Unlike the other entries, this one switches the host's tab to index 2 rather than
            // starting an activity, which requires the host activity to be MainActivity.
            case R.id.service_project_tv://服务管理
                if(CheckUtils.checkStringNoNull(merchantId)) {
                    ((MainActivity) getActivity()).setSelect(2);
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.account_safe_tv://账户与安全
                intent = new Intent(mContext, AccountSafeActivity.class);
                startActivity(intent);
                break;
            // Both share entries open the QR code screen and need no bound shop.
            case R.id.share_shop_tv://分享店铺
            case R.id.share_tv://分享
                startActivity(new Intent(mContext, QRCodeActivity.class));
                break;
            // A bound shop opens settings with the cached details, which may still be null if the
            // details request has not returned; an unbound shop goes to the bind screen instead of
            // a toast.
            case R.id.shop_set_tv://店铺管理
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    intent = new Intent(mContext, ShopSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shopDetailsBean", shopDetails);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext,ShopBindActivity.class));
                }
                break;
            case R.id.income_withdrawals_tv://店铺钱包
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    startActivity(new Intent(mContext, IncomeWithdrawlActivity.class));
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.sybb_tv://已结算帐单
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    startActivity(new Intent(mContext, AccountFlowActivity.class));
                }else {
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.yhsz_tv://优惠券管理
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    startActivity(new Intent(mContext, YouhuijianListActivity.class));
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.pjzx_tv://评价中心
                if(CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    startActivity(new Intent(mContext, EvaluateActivity.class));
                }else {
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.adout_me://关于我们
                startActivity(new Intent(mContext, SettingActivity.class));
               break;
            case R.id.mangshi_set_tv://忙时设置
                if (CheckUtils.checkStringNoNull(merchantId)) {//已经绑定店铺  merchantId id
                    startActivity(new Intent(mContext, SetBusyTineActivity.class));
                }else{
                    MyToast.s("请在店铺设置中进行店铺绑定");
                }
                break;
            case R.id.quit_tv://退出登录
                // The confirmation dialog takes the message, cancel and confirm labels from
                // resources, and onClickListener handles its buttons.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                        mContext.getResources().getString(R.string.shop_text100),
                        mContext.getResources().getString(R.string.cancel),
                        mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void onGetShopDetailsSuccess(ShopDetailsBean bean) {
        // A null bean leaves both the views and the cached shopDetails as they were.
        if(bean==null) return;
        this.shopDetails = bean;
        shopNameTv.setText(bean.getName());
        serviceTimeTv.setText("服务时间:"+bean.getStartTime()+"-"+bean.getEndTime());
        if(CheckUtils.checkStringNoNull(bean.getLogo())){
            // The logo may hold several comma-separated paths and only the first becomes the
            // cover; for example "a.jpg,b.jpg" gives temp[0] = "a.jpg", which is then loaded as
            // IMAGE_URL + "a.jpg".
            String temp[] = bean.getLogo().split(",");
            // split drops trailing empty strings, so a logo made only of commas yields an empty
            // array and no image is loaded.
            if(temp.length>0){
                // Absolute addresses starting with "http" (https included) are used as-is;
                // relative paths get the image server prefix.
                if(temp[0].startsWith("http")){
                    ImageManager.getInstance().loadImage(mContext,temp[0],faceImg,R.mipmap.default_bg,R.mipmap.default_bg);
                }else{
                    ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL+temp[0],faceImg,R.mipmap.default_bg,R.mipmap.default_bg);
                }
            }

        }
        // Prefixing "" turns the count into text before it reaches setText.
        totalNumberTv.setText(""+bean.getOrderAllAmount());
        successOrderTv.setText(""+bean.getOrderSuccessAmount());
        // The technician count is the size of the mechanic list in the details.
        jishiNumTv.setText("技师："+bean.getMechanicList().size()+"人");
        orderNumsTv.setText("订单："+bean.getOrderAllAmount()+"单");
        // This is the success share as a percentage, e.g. 45 successful of 60 total gives 75.0.
        // jiedanlvTv shows that value and tuidanlvTv shows its complement, so here 75% and 25%.
        double baifenbi = (double)bean.getOrderSuccessAmount()/(double)bean.getOrderAllAmount()*100;
        jiedanlvTv.setText(CommonUtils.doubleToString(baifenbi)+"%");
        // The refund rate is shown as 100 minus the success share.
        tuidanlvTv.setText(CommonUtils.doubleToString(100-baifenbi)+"%");
        // Logo and name are cached under these keys after the views are filled, with a single
        // commit after both puts.
        BaseApplication.mSharedPrefConfigUtil.putString("mechantPhoto",bean.getLogo());
        BaseApplication.mSharedPrefConfigUtil.putString("mechantName",bean.getName());
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    @Override
    public void onOrderStatisSuccess(OrderStatisBean bean) {
        if(bean!=null) {
            // Star and repurchase rates are set as returned, with no formatting; a null bean
            // leaves both views unchanged.
            haopingTv.setText(bean.getStarRate());
            fugouTv.setText(bean.getRepurchaseRate());
        }
    }

    /**
     * A failed request changes nothing, so the views keep their last values.
     */
    @Override
    public void onFail() {

    }

    /**
     * Handles the logout dialog; cancel_tv and sure_tv are the button ids inside DialogPopwindow.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv://确认退出登录
                    // clear wipes every stored preference, including merchantId, and XIEYIFLAG is
                    // then written back as true, so that flag is kept across logout.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    // The login screen is started before the dialog is dismissed and before
                    // BaseApplication.removeActivity runs.
                    startActivity(new Intent(mContext, LoginActivity.class));
                    dialogPopwindow.dismiss();
                    BaseApplication.removeActivity();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the call confirmation with the service number in its message; any exception while
     * building or showing the dialog is caught and nothing is shown.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, callClickListener, "呼叫  " + kefuPhone,
                    mContext.getResources().getString(R.string.cancel),
                    "拨打");
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        }catch (Exception e){

        }
    }

    /**
     * Handles the call dialog; confirm dismisses the dialog first and then opens the dialer, while
     * cancel only dismisses.
     */
    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    callPhone();
                    break;
            }
        }
    };
    /**
     * One fixed number feeds both the dialog text and the dial URI, so changing it here changes
     * both.
     */
    String kefuPhone = "15100000000";
    public void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + kefuPhone);
        intent.setData(data);
        startActivity(intent);
    }
}
