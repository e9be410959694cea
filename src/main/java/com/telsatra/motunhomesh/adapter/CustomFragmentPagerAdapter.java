/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of tab titles. addFrag fills
 * them in step, so index i in each list belongs to the same page. getItem, getCount and
 * getPageTitle read the lists by position, and cleanFrag empties both together.
 */
package com.telsatra.motunhomesh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<CharSequence> mFragmentTitleList = new ArrayList<>();
    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list yields null instead of throwing.
        if(mFragmentList!=null&&mFragmentList.size()>position){
            return mFragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }


    /**
     * 添加fragment
     */
    public void addFrag(Fragment fragment, CharSequence title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
    /**
     * 清空fragment
     */
    public void cleanFrag() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no bounds check, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return mFragmentTitleList.get(position);
    }
}
