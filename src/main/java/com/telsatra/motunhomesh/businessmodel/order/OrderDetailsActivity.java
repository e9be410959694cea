/*
 * Shows one order's details and lets the user act on it. initViews sends the order id from the
 * launching Intent to the presenter, and onSuccess fills every view, stores the bean and the
 * position string, and decides from the status which action buttons show. Cancel, accept and
 * delete go through a shared confirm popup whose choice is remembered in type; its sure button
 * starts the matching presenter call and a loading dialog. Each of those success callbacks
 * dismisses that dialog, posts an OrderSucessEventBus with the flag set and finishes. Changing
 * technician opens another screen for a result, and tapping the address offers two external map
 * apps a route link built from the stored position.
 */
package com.telsatra.motunhomesh.businessmodel.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.adapter.OrderDetailsInfoItemAdapter;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.bean.OrderDetailsBean;
import com.telsatra.motunhomesh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomesh.businessmodel.contract.OrderDetailsContract;
import com.telsatra.motunhomesh.businessmodel.presenter.OrderDetailsPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.ActionSheetDialogUtils;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.utils.ImageManager;
import com.telsatra.motunhomesh.utils.MyToast;
import com.telsatra.motunhomesh.view.CircleImageView;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.orderDetailsView {

    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.technician_photo_img)
    CircleImageView technicianPhotoImg;
    @BindView(R.id.technician_name_tv)
    TextView technicianNameTv;
    @BindView(R.id.project_img)
    ImageView projectImg;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_length_tv)
    TextView projectLengthTv;
    @BindView(R.id.project_money_tv)
    TextView projectMoneyTv;
    @BindView(R.id.project_num_tv)
    TextView projectNumTv;
    @BindView(R.id.service_money_tv)
    TextView serviceMoneyTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.rever_time_tv)
    TextView reverTimeTv;
    @BindView(R.id.other_con_tv)
    TextView otherConTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_phone_tv)
    TextView shopPhoneTv;
    @BindView(R.id.shop_mobile_tv)
    TextView shopMobileTv;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;

    @BindView(R.id.accept_order_tv)
    TextView acceptOrderTv;
    /**
     * Rebuilt each time a confirm is needed; onClickListener dismisses whichever instance is
     * current, so it must be assigned before the popup can be tapped.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Read from the "orderId" extra in initViews and reused for the detail reload and for the
     * receive, cancel and delete requests.
     */
    private String orderId;
    @BindView(R.id.menu_lv)
    LinearLayout menuLv;

    /**
     * Which action the confirm popup stands for: 1 cancel, 2 accept, 3 delete. onClick sets it
     * just before showing the popup and the sure button reads it, so the two must stay in step;
     * any other value makes sure only dismiss the popup.
     */
    private int type = 1;

    @BindView(R.id.add_lahei_tv)
    TextView addLaheiTv;

    @BindView(R.id.change_technician_tv)
    TextView changeTechnicianTv;

    @BindView(R.id.lianxi_jishi_tv)
    TextView lianxi_jishi_tv;

    @BindView(R.id.lianxi_kehu_tv)
    TextView lianxi_kehu_tv;

    @BindView(R.id.fare_tv)
    TextView fareTv;

    @BindView(R.id.address_name_tv)
    TextView addressNameTv;

    @BindView(R.id.address_details_tv)
    TextView addressDetailsTv;
    /**
     * Position string from getUserPosition, split on commas when the address is tapped; index 0 is
     * passed to the map helpers as longitude and index 1 as latitude.
     */
    String lnglat = "";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    OrderDetailsInfoItemAdapter adapter;
    /**
     * First part of the "|"-separated position name, set in onSuccess and used as the destination
     * name in both map links.
     */
    String address = "";
    /**
     * Loading dialog, created only when the popup's sure button fires; the callbacks null-check it
     * because onFail can arrive when no action was started.
     */
    ZLoadingDialog dialog;
    /**
     * Null until the first onSuccess; the two call buttons check it, while the blacklist and
     * change-technician cases read it directly.
     */
    OrderDetailsBean orderDetails;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    /**
     * Left empty; the details request is made in initViews instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.order_text07));
        // The request depends on the id passed by whoever started this screen; the loaded details
        // come back through onSuccess.
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.onGetDetailsData(orderId);
        addressDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map sheet splits lnglat and reads both indices, so it is only offered once
                // the check on the stored position passes; otherwise a toast says no position is
                // available yet.
                if (CheckUtils.checkStringNoNull(lnglat)) {
                    ActionSheetDialogNoTitle();
                } else {
                    MyToast.s("暂未获取到位置信息");
                }
            }
        });
        shopMobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 初始化presenter
     *
     * @return 继承BasePersenter 的mPresenter 实体
     */
    @Override
    protected OrderDetailsPresenter onCreatePresenter() {
        return new OrderDetailsPresenter(mContext);
    }

    /**
     * One handler for six buttons, dispatched by view id.
     */
    @OnClick({R.id.cancel_order_tv, R.id.accept_order_tv, R.id.lianxi_kehu_tv, R.id.change_technician_tv, R.id.lianxi_jishi_tv, R.id.add_lahei_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_tv:
                // Confirm popup for cancelling; its two buttons arrive in onClickListener as
                // sure_tv and cancel_tv.
                type = 1;
                dialogPopwindow = new DialogPopwindow(mContext,
                        onClickListener,
                        mContext.getResources().getString(R.string.order_text45),
                        mContext.getResources().getString(R.string.cancel),
                        mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.lianxi_kehu_tv:
                // ACTION_DIAL only opens the dialer with the customer's number filled in; nothing
                // happens if the details have not loaded.
                if (orderDetails != null) {
                    //跳转拨号盘
                    Intent telInten = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                            orderDetails.getMobile()));
                    startActivity(telInten);
                }
                break;
            case R.id.accept_order_tv:
                type = 2;
                dialogPopwindow = new DialogPopwindow(mContext,
                        onClickListener,
                        mContext.getResources().getString(R.string.order_text44),
                        mContext.getResources().getString(R.string.cancel),
                        mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;

            case R.id.change_technician_tv:
                // Status is compared as a number because the status set includes fractional
                // values. At 4 the popup confirms deleting the order (type 3), at 2 a technician
                // change screen opens with request code 0, and any other status does nothing.
                if (orderDetails.getStatus() == 4.0) {
                    type = 3;
                    dialogPopwindow = new DialogPopwindow(mContext,
                            onClickListener,
                            mContext.getResources().getString(R.string.order_text52),
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.home_text06));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);

                } else if (orderDetails.getStatus() == 2.0) {
                    Intent intent1 = new Intent(mContext, ChangeOrderTechnicianActivity.class);
                    Bundle b1    =    new Bundle();
                    b1.putString("orderId",orderDetails.getId());
                    intent1.putExtras(b1);
                    // Request code 0 is matched in onActivityResult to reload the details.
                    startActivityForResult(intent1,0);
                }
                break;

            case R.id.lianxi_jishi_tv:
                // Returning leaves onClick entirely, which here has the same effect as break.
                if (orderDetails == null) {
                    return;
                }
                OrderDetailsBean.MechanicBean mechanic = orderDetails.getMechanic();
                if (mechanic != null) {
                    //跳转拨号盘
                    Intent telInten = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                            mechanic.getMobile()));
                    startActivity(telInten);
                }

                break;
            case R.id.add_lahei_tv:
                // Sends the merchant id and the customer id; on success onHeimingdanSuccess hides
                // the button.
                mPresenter.onAddHeimingdan(orderDetails.getMerchant().getId(), orderDetails.getUser().getId());
                break;


        }
    }

    /**
     * Handles the two buttons of the confirm popup. Sure picks the request by type and shows a
     * loading dialog with a message for that action, then dismisses the popup; cancel only
     * dismisses it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (type == 2) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text47));
                        mPresenter.onReceiveOrder(orderId);
                    } else if (type == 1) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text46));
                        mPresenter.onCancelOrder(orderId);

                    } else if (type == 3) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                        mPresenter.onDelOrder(orderId);
                    }
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };


    @Override
    public void onSuccess(OrderDetailsBean orderDetails) {
        this.orderDetails = orderDetails;
        lnglat = orderDetails.getUserPosition();
        // The blacklist button is offered only for customers not already blacklisted.
        if (!orderDetails.isInBlacklist()) {
            addLaheiTv.setVisibility(View.VISIBLE);
        } else {
            addLaheiTv.setVisibility(View.GONE);
        }
        // Each status sets its label and which actions are available. A branch only changes the
        // views it names, so buttons it does not name keep their previous visibility. Example:
        // status 2 hides cancel and accept but keeps change technician, whose click then opens the
        // change screen; status 1 keeps cancel and accept and hides change technician.
        if (orderDetails.getStatus() == 0) { //待支付
            statusTv.setText(mContext.getResources().getString(R.string.order_text38));
            menuLv.setVisibility(View.GONE);

        } else if (orderDetails.getStatus() == 1) { //待服务(已支付)
            statusTv.setText(mContext.getResources().getString(R.string.order_text39));
            menuLv.setVisibility(View.VISIBLE);
            changeTechnicianTv.setVisibility(View.GONE);

        } else if (orderDetails.getStatus() == 4) { //技师异常
            statusTv.setText(mContext.getResources().getString(R.string.order_text40));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            lianxi_kehu_tv.setVisibility(View.VISIBLE);
            // At status 4 the change-technician button is relabelled, and its click leads to the
            // delete confirm.
            changeTechnicianTv.setText(mContext.getResources().getString(R.string.order_text05));

        } else if (orderDetails.getStatus() == -2) { //已取消
            statusTv.setText(mContext.getResources().getString(R.string.order_text42));
            menuLv.setVisibility(View.GONE);

        } else if (orderDetails.getStatus() == 2) { //服务中
            statusTv.setText(mContext.getResources().getString(R.string.order_text49));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            lianxi_kehu_tv.setVisibility(View.VISIBLE);

        } else if (orderDetails.getStatus() == 3) { //已完成
            statusTv.setText(mContext.getResources().getString(R.string.order_text41));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            changeTechnicianTv.setVisibility(View.GONE);
            lianxi_kehu_tv.setVisibility(View.VISIBLE);
        } else if (orderDetails.getStatus() == 2.5) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text56));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            changeTechnicianTv.setVisibility(View.GONE);
            lianxi_kehu_tv.setVisibility(View.VISIBLE);

        } else if (orderDetails.getStatus() == 2.6) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text57));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            changeTechnicianTv.setVisibility(View.GONE);
            lianxi_kehu_tv.setVisibility(View.VISIBLE);

        }
        // Calling the technician is hidden while the order is unpaid or the technician is flagged
        // abnormal.
        if (orderDetails.getStatus() == 0 || orderDetails.getStatus() == 4) {
            //待支付和技师异常时禁用联系技师
            lianxi_jishi_tv.setVisibility(View.GONE);
        } else {
            lianxi_jishi_tv.setVisibility(View.VISIBLE);
        }
        //订单编号
        orderNumberTv.setText(orderDetails.getNo());
        //技师头像
        String headImg = orderDetails.getMechanic().getAvatar();
        // The avatar field may hold several paths separated by commas, and only the first is
        // loaded. Example: "a.jpg,b.jpg" becomes "a.jpg", which is then appended to
        // UrlAddress.IMAGE_URL.
        if (CheckUtils.checkStringNoNull(headImg) && headImg.contains(",")){
            //当前存在多张头像则取第一张
           String[] strings = headImg.split(",");
           if (strings != null && strings.length > 0){
               headImg = strings[0];
           }else {
               headImg = "";
           }
        }

        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + headImg, technicianPhotoImg);
        //技师名字
        technicianNameTv.setText(orderDetails.getMechanic().getNickname());
        //项目图片
        String projectHeadImg = orderDetails.getMassageItem().getPhoto();
        // Same first-path rule as the avatar, applied to the project photo.
        if (CheckUtils.checkStringNoNull(projectHeadImg) && projectHeadImg.contains(",")){
            //当前存在多张图片则取第一张
            String[] strings = projectHeadImg.split(",");
            if (strings != null && strings.length > 0){
                projectHeadImg = strings[0];
            }else {
                projectHeadImg = "";
            }
        }
        // The service fee shown below is the unit price times the item count; a price of 50 with a
        // count of 2 gives 100.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + projectHeadImg, projectImg);
        //项目名称
        projectNameTv.setText(orderDetails.getMassageItem().getName());
        //服务时长
        projectLengthTv.setText("时长:"+orderDetails.getMassageItem().getLength());
        //服务单价
        projectMoneyTv.setText("¥"+orderDetails.getItemPrice());
        //服务费用
        serviceMoneyTv.setText("¥"+orderDetails.getItemPrice()*orderDetails.getItemNumber());
        //总付费用
        totalMoneyTv.setText("¥"+orderDetails.getPaidAmount());

        //服务数量(固定为1)
        projectNumTv.setText("x1");
        //下单用户
        userNameTv.setText(orderDetails.getName());
        //预约时间
        reverTimeTv.setText(orderDetails.getResvDate()+" "+orderDetails.getResvTime());
        //其他要求
        otherConTv.setText(orderDetails.getRemarks());
        //店铺名称
        shopNameTv.setText(orderDetails.getMerchant().getName());
        //店铺联系电话
        shopPhoneTv.setText(orderDetails.getMerchant().getPhone());
        //用户手机号
        shopMobileTv.setText(orderDetails.getMobile());
        // Concatenating with "" turns the fare value into text before it is shown.
        fareTv.setText(orderDetails.getFare()+"");
        //地址
        if (CheckUtils.checkStringNoNull(orderDetails.getUserPositionName())) {
            // The position name has the form "name|details". "Park|Gate 3" shows Park as the name
            // and Gate 3 below it, while a value with no "|" fills only the name and leaves the
            // details view as it was. split takes a regex, hence the escaped bar.
            String[] strings = orderDetails.getUserPositionName().split("\\|");
            addressNameTv.setText(strings[0]);
            address = strings[0];
            if (strings.length > 1) {
                addressDetailsTv.setText(strings[1]);
            }
        }

        // A new adapter over the order log list replaces any earlier one on each load.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderDetailsInfoItemAdapter(orderDetails.getOrderLogList(), mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFail(int error) {
        // Only dismisses the loading dialog; the screen stays open.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onReceiveOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onCancelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onDelOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onHeimingdanSuccess() {
        // Hiding the button stops the same customer being added again from this screen.
        addLaheiTv.setVisibility(View.GONE);
        MyToast.s("加入黑名单成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the technician change screen, started with code 0,
        // triggers a reload.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mPresenter.onGetDetailsData(orderId);
        }
    }

    /**
     * Builds a two-item sheet. Item 0 checks for the first map app's package and opens its route
     * link; item 1 does the same for the second app in driving mode. Index 1 of the split position
     * goes in as latitude and index 0 as longitude.
     */
    private void ActionSheetDialogNoTitle() {
        final String[] lnglats = lnglat.split(",");
        final String[] stringItems = {"高德地图", "百度地图"};
        ActionSheetDialogUtils
                .getActionSheetDialog(mContext, false, stringItems)
                .setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (isInstallByread("com.autonavi.minimap")) {
                        goToGaode(lnglats[1], lnglats[0], address);
                    } else {
                        MyToast.s("您没有安装高德地图客户端");
                    }
                } else if (position == 1) {


                    if (isInstallByread("com.baidu.BaiduMap")) {
                        openBaiDuMap(lnglats[1], lnglats[0], address, "driving");
                    } else {
                        MyToast.s("您没有安装百度地图客户端");
                    }
                }
            }
        });

    }


    /**
     * 打开百度APP地图
     */
    protected void openBaiDuMap(String latitude, String longitude, String address, String type) {
        try {

            // A parse failure or a missing target app is caught below and only printed.
            double longitude_wgs84 = Double.parseDouble(longitude);
            double latitude_wgs84 = Double.parseDouble(latitude);

            //原始坐标值
            double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
            // The pair is converted to polar form, the radius and angle are nudged by small sine
            // and cosine terms of the scaled coordinates, and the result is turned back into two
            // values with a fixed offset added to each.
            double x = longitude_wgs84;
            double y = latitude_wgs84;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
            double longitude_bd = z * Math.cos(theta) + 0.0065;
            double latitude_bd = z * Math.sin(theta) + 0.006;

            // The converted point is written latitude first, then joined with the address and the
            // travel mode into the app's direction link; the address is inserted as is.
            String parms = latitude_bd + "," + longitude_bd;
            Intent map = new Intent();
            String url = "baidumap://map/direction?&origin=" + parms + "&destination=" + address + "&mode=" + type;
            map.setData(Uri.parse(url));
            startActivity(map);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds a route link from the destination latitude, longitude and name, and sends the fixed
     * dev and t values unchanged. setPackage restricts the Intent to that one app, so if the app
     * is absent startActivity throws and the catch only prints it.
     */
    private void goToGaode(String lat, String lon, String address) {
        try {
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
            stringBuffer.append("&dlat=").append(lat)
                    .append("&dlon=").append(lon)
                    .append("&dname=").append(address)
                    .append("&dev=").append(0)
                    .append("&t=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isInstallByread(String packageName) {
        // Treats a package as installed when a directory of that name exists under /data/data;
        // returns true or false without throwing.
        return new File("/data/data/" + packageName).exists();
    }

}
