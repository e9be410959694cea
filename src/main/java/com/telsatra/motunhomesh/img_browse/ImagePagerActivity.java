/*
 * Shows a list of image URLs or paths full-screen in a ViewPager. Each page is a fresh ImageView
 * loaded through ImageManager, and a TextView shows the position as "current/total". The list
 * comes from the intent's string-list extra; the start page and the indicator are set once after
 * the adapter is attached.
 */
package com.telsatra.motunhomesh.img_browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through: extra "image_urls" (http URLs or local paths), opened
 * at "image_index". A tap on a picture closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {
    private List<String> urls;
    private TextView indicatorTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initViews() {
        // A missing extra becomes an empty list, so getCount() is 0 and the indicator is blank
        // instead of failing on null.
        urls = getIntent().getStringArrayListExtra("image_urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        indicatorTv = findViewById(R.id.indicator_tv);
        ViewPager viewPager = findViewById(R.id.image_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key is
                // compared by identity with the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageManager.getInstance().loadImage(mContext, urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // ViewPager clamps an out-of-range index to the last page. For example, index 5 with 3
        // images opens page 2, shown as "3/3".
        int index = getIntent().getIntExtra("image_index", 0);
        viewPager.setCurrentItem(index, false);
        // onPageSelected does not fire when the current item does not change, as with the default
        // index 0. This direct call fills the indicator for the first page.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // The position is shown 1-based, so position 1 of 3 images reads "2/3"; an empty list
        // shows nothing.
        indicatorTv.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    @Override
    protected void loadData() {
    }
}
