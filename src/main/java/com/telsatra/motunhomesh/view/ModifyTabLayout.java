/*
 * Keeps a scrollable strip of tabs in step with a ViewPager. Each setter stores its value and
 * calls buildTabs, which discards all tab views, recreates them from the adapter and marks the
 * pager's current page. Page changes come back through a listener that only recolours the existing
 * tabs. Tabs exist only once a pager with an adapter is attached, so setter calls made before that
 * just record their values.
 */
package com.telsatra.motunhomesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a ViewPager, titled by the adapter's getPageTitle, the current one in the selected
 * colour with a line under it. Tapping a tab turns the pager to it. Every setter may come before
 * or after setupWithViewPager: the tabs are rebuilt with all the settings each time.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    private ViewPager viewPager;
    /**
     * Heights and widths here are layout-param values: pixels, or MATCH_PARENT or WRAP_CONTENT.
     */
    private int viewHeight = LinearLayout.LayoutParams.MATCH_PARENT;
    private int bottomLineWidth = LinearLayout.LayoutParams.MATCH_PARENT;
    /**
     * Zero until set, so by default the underline has no height and cannot be seen.
     */
    private int bottomLineHeight;
    /**
     * Zero means no background resource, which leaves the line transparent.
     */
    private int bottomLineBgResId;
    /**
     * ARGB colours: opaque black for the current tab and opaque grey for the others.
     */
    private int mTextColorSelect = 0xFF000000;
    private int mTextColorUnSelect = 0xFF999999;
    private float textSize = 14;
    private boolean needEqual;
    private int totalWidth;

    /**
     * Held in a field so that the same instance can be removed when a different pager is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showSelected(position);
        }
    };

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        buildTabs();
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
        buildTabs();
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        buildTabs();
    }

    public void setBottomLineHeightBgResId(int bottomLineBgResId) {
        this.bottomLineBgResId = bottomLineBgResId;
        buildTabs();
    }

    public void setmTextColorSelect(int color) {
        this.mTextColorSelect = color;
        buildTabs();
    }

    public void setmTextColorUnSelect(int color) {
        this.mTextColorUnSelect = color;
        buildTabs();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        buildTabs();
    }

    /** With needEqual the tabs share totalWidth (pixels) equally; otherwise each is as wide as its title. */
    public void setNeedEqual(boolean needEqual, int totalWidth) {
        this.needEqual = needEqual;
        this.totalWidth = totalWidth;
        buildTabs();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its page changes from recolouring these tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        buildTabs();
    }

    private void buildTabs() {
        tabsLayout.removeAllViews();
        // Without a pager or an adapter the strip stays empty until a later setup or setter call.
        // The number of tabs follows the adapter's count at build time.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(12), 0, dp(12), 0);
            // Weight 1 with zero height lets the title fill whatever tab height the underline
            // leaves.
            tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            View line = new View(getContext());
            if (bottomLineBgResId != 0) {
                line.setBackgroundResource(bottomLineBgResId);
            }
            tab.addView(line, new LinearLayout.LayoutParams(bottomLineWidth, bottomLineHeight));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Equal widths come from integer division, so 1000 pixels over 3 tabs gives 333 each
            // with 1 pixel left over. A totalWidth of zero or less falls back to wrap content.
            int width = needEqual && totalWidth > 0 ? totalWidth / count : LinearLayout.LayoutParams.WRAP_CONTENT;
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(width, viewHeight));
        }
        // Newly built tabs start unmarked, so the current page is marked again here.
        showSelected(viewPager.getCurrentItem());
    }

    /**
     * Relies on each tab holding its title at index 0 and its line at index 1, as buildTabs
     * creates them. Lines are made INVISIBLE rather than GONE, so every tab keeps the same height.
     */
    private void showSelected(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsLayout.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? mTextColorSelect : mTextColorUnSelect);
            tab.getChildAt(1).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
