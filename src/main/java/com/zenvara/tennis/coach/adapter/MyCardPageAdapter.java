/*
 * Feeds a ViewPager one MyCardUsedFragment per title, passing each fragment its card state through
 * the "type" argument. The titles list sets both the tab count and the tab labels.
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.coach.fragment.MyCardUsedFragment;

import java.util.List;

/**
 * One card list per tab: tab i lists the cards of state i + 1 (1 unused, 2 used, 3 expired).
 */
public class MyCardPageAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    public MyCardPageAdapter(List<String> titles, FragmentManager fm) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a fresh fragment on each call; FragmentPagerAdapter asks for one only when the
        // manager doesn't already hold that page.
        MyCardUsedFragment fragment = new MyCardUsedFragment();
        Bundle bundle = new Bundle();
        // The state is position + 1: position 0 gives 1 and position 2 gives 3; a fourth title
        // would give 4.
        bundle.putInt("type", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from titles alone, so the list must not be null.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
