package com.telsatra.motunhomesh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telsatra.motunhomesh.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, attaches the presenter, then runs initViews and loadData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {
    protected Context mContext;
    protected P mPresenter;
    protected boolean ONLINE_SHOPING;
    /** The title bar's right_icon; screens whose binding looks it up fill it (OrderDetailsActivity). */
    public ImageView rightIcon;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(attachLayoutRes());
        unbinder = ButterKnife.bind(this);
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        loadData();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void loadData();

    protected P onCreatePresenter() {
        return null;
    }

    /** The title bar: the back button closes the screen, the title shows the text. */
    protected void initTitle(boolean showBack, boolean showTitle, String title) {
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> finish());
        }
        TextView titleText = findViewById(R.id.title_text);
        if (titleText != null) {
            titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            titleText.setText(title);
        }
    }

    /** As above, with the right-hand text shown; its click comes from the screen's binding. */
    protected void initTitle(boolean showBack, boolean showTitle, String title, boolean showRight, String rightText) {
        initTitle(showBack, showTitle, title);
        TextView right = findViewById(R.id.right_text);
        if (right != null) {
            right.setVisibility(showRight ? View.VISIBLE : View.GONE);
            right.setText(rightText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
