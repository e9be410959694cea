/*
 * Main screen with four bottom tabs sharing one content frame, where each tab is a fragment
 * created on first use and then kept. A tap on a tab goes to setSelect, which first resets every
 * tab's icon and color. It then hides every fragment already created and adds or shows the chosen
 * one, all in one transaction. After tab 0 is shown, the activity registers with EventBus. Three
 * event handlers then refresh the matching fragment: the order refresh runs one second late
 * through a Handler, and the other two run at once. setOrderMessageNum drives the unread badge
 * over the order tab.
 */
package com.telsatra.motunhomesh.businessmodel;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.base.BasePresenter;
import com.telsatra.motunhomesh.bean.eventbus.AddProjectSucessEventBus;
import com.telsatra.motunhomesh.bean.eventbus.OrderSucessEventBus;
import com.telsatra.motunhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.telsatra.motunhomesh.businessmodel.main_fragment.CenterFragment;
import com.telsatra.motunhomesh.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomesh.businessmodel.main_fragment.ShopFragment;
import com.telsatra.motunhomesh.businessmodel.main_fragment.TechnicianUpdateFragment;
import com.telsatra.motunhomesh.popupwindow.DialogPopwindow;
import com.telsatra.motunhomesh.utils.CommonUtils;
import com.telsatra.motunhomesh.view.DragPointView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements DragPointView.OnDragListencer {
    @BindView(R.id.tab01_lv)
    RadioButton tab01Lv;
    @BindView(R.id.tab02_lv)
    RadioButton tab02Lv;
    @BindView(R.id.tab03_lv)
    RadioButton tab03Lv;
    @BindView(R.id.tab05_lv)
    RadioButton tab05Lv;
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;

    /**
     * Each fragment field stays null until its tab is first selected; null means "not yet added"
     * both to hideFragment and to the event handlers.
     */
    TechnicianUpdateFragment technicianFragment;
    CenterFragment centerFragment;
    OrderFragment orderFragment;
    ShopFragment mineFragment;
    @BindView(R.id.order_message_num)
    TextView orderMessageNum;

    DialogPopwindow dialogPopwindow;

    /**
     * Index of the last tapped tab, 0 to 3 in the order order, technician, center, shop; it starts
     * at 0, matching the tab initViews shows.
     */
    int selectIndex = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Showing tab 0 before registering creates orderFragment first, so refreshRunnable, which
        // calls it without a null check, has a fragment once order events can arrive.
        setSelect(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tab01_lv, R.id.tab02_lv, R.id.tab03_lv, R.id.tab05_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab01_lv:
                selectIndex = 0;
                setSelect(0);
                break;
            case R.id.tab02_lv:
                selectIndex = 1;
                setSelect(1);
                break;
            case R.id.tab03_lv:
                selectIndex = 2;
                setSelect(2);
                break;
            case R.id.tab05_lv:
                selectIndex = 3;
                setSelect(3);
                break;
            default:
        }
    }

    /**
     * Switches tabs in one committed transaction. For example, the first setSelect(2) hides the
     * existing fragments, then highlights tab03 and adds a new CenterFragment; a later
     * setSelect(2) only shows it again. An index outside 0 to 3 leaves every tab unhighlighted and
     * every fragment hidden.
     */
    public void setSelect(int i) {
        // Clearing all highlights first leaves exactly one tab highlighted after the switch below.
        resetImgs();
        FragmentManager manager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = manager.beginTransaction();
        // 想要显示一个碎片，我们需要先隐藏所有的碎片
        hideFragment(transaction);
        // Index 0 maps to OrderFragment with the icon_bottom_04 drawables, 1 to
        // TechnicianUpdateFragment, 2 to CenterFragment, and 3 to ShopFragment, which is held in
        // mineFragment.
        switch (i) {
            case 0:
                tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_true, 0, 0);
                tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                // Fragments are added once and afterwards only shown or hidden, never replaced, so
                // each keeps its state across tab switches.
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    // 将fragment添加到Activty中
                    transaction.add(R.id.id_content, orderFragment);
                } else {
                    // 如果不为空，则直接逇将它显示出来
                    transaction.show(orderFragment);
                }
                break;
            case 1:
                tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_true, 0, 0);
                tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (technicianFragment == null) {
                    technicianFragment = new TechnicianUpdateFragment();
                    transaction.add(R.id.id_content, technicianFragment);
                } else {
                    transaction.show(technicianFragment);
                }
                break;
            case 2:
                tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_03_true, 0, 0);
                tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (centerFragment == null) {
                    centerFragment = new CenterFragment();
                    transaction.add(R.id.id_content, centerFragment);
                } else {
                    transaction.show(centerFragment);
                }
                break;
            case 3:
                tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_true, 0, 0);
                tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                if (mineFragment == null) {
                    mineFragment = new ShopFragment();
                    transaction.add(R.id.id_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // 不要忘记提交
        transaction.commit();
    }

    /**
     * Required by the drag listener interface; a drag-out triggers nothing here.
     */
    @Override
    public void onDragOut() {

    }

    /**
     * Only fragments already created are hidden, since a null field means that fragment was never
     * added to the manager.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (technicianFragment != null) {
            transaction.hide(technicianFragment);
        }
        if (centerFragment != null) {
            transaction.hide(centerFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Puts all four tabs in their unselected icon and text color so setSelect can then highlight
     * one.
     */
    public void resetImgs() {
        tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_false, 0, 0);
        tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_false, 0, 0);
        tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_03_false, 0, 0);
        tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_false, 0, 0);

        tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
    }

    //下面是弹出提示框按钮的监听
    View.OnClickListener setInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel only closes the dialog; confirm opens the info-setting screen through
            // CommonUtils and then closes it.
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;

                case R.id.sure_tv:
                    CommonUtils.goToSetInfo(mContext);
                    dialogPopwindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    //订单事件到达后延迟1秒再刷新订单列表
    Handler mHandler = new Handler();
    /**
     * Runs one second after an order event and calls orderFragment directly, relying on initViews
     * having created it through setSelect(0).
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            orderFragment.setRefreshData();
        }
    };

    /**
     * 接受事件刷新工程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddProjectSucessEventBus event) {
        // A null event, a false flag or a tab not opened yet is ignored.
        if (event != null && event.isSucess() && centerFragment != null) {
            centerFragment.setOnData();
        }
    }

    /**
     * 接受事件，延迟刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus event) {
        // Every true event posts its own delayed run, so two events within one second lead to two
        // refreshes.
        if (event != null && event.isSucess()) {
            mHandler.postDelayed(refreshRunnable, 1000L);
        }
    }

    /**
     * Immediate refresh that, unlike refreshRunnable, does nothing if the order tab was never
     * created.
     */
    public void refreshOrder() {
        if (orderFragment != null) {
            orderFragment.setRefreshData();
        }
    }

    /**
     * 接受事件刷新师傅信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateInfoSuccessEventBus event) {
        // Only a true flag refreshes the technician tab, once it has been opened.
        if (event != null && event.isSucess() && technicianFragment != null) {
            technicianFragment.setRefresh();
        }
    }

    /**
     * Badge rule: 0 hides the badge and 1 to 99 show the number. Anything else, such as 150 or -1,
     * shows "···". Nothing happens once the view field is null.
     */
    public void setOrderMessageNum(int messageNum) {
        if (orderMessageNum != null) {
            if (messageNum == 0) {
                orderMessageNum.setVisibility(View.GONE);
            } else if (messageNum > 0 && messageNum < 100) {
                orderMessageNum.setVisibility(View.VISIBLE);
                orderMessageNum.setText(String.valueOf(messageNum));
            } else {
                orderMessageNum.setVisibility(View.VISIBLE);
                orderMessageNum.setText("···");
            }
        }
    }
}
