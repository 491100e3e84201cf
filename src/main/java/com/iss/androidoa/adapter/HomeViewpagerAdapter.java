/*
 * Backs the home ViewPager with a fragment list owned by the caller. The adapter keeps the list
 * reference rather than a copy, so later edits to that list change what getItem and getCount
 * report.
 */
package com.iss.androidoa.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 首页ViewPager的适配器: one page per fragment of the given list, in list order.
 */
public class HomeViewpagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private ArrayList<Fragment> mFragments;

    public HomeViewpagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mFragments == null ? 0 : mFragments.size();
    }
}
