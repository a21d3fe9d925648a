/*
 * Supplies a ViewPager with a fixed list of fragments. When the pager asks for a page, the
 * fragment gets a copy of the shared extras plus its page title and index.
 */
package com.zenvara.tennis.coach.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 功能：自定义Fragment的适配器
 */

public class BasePageAdapter extends FragmentPagerAdapter {


    /**
     * 数据源
     */
    List<Fragment> fragmentList;
    /**
     * Page titles, matched to fragmentList by index; it needs at least as many entries as
     * fragmentList or getItem throws.
     */
    List<String> nameList;
    /**
     * Shared extras. Each getItem call copies them into a new Bundle and adds "title" and
     * "position" to it before setArguments.
     */
    Bundle bundle = new Bundle();
    String id;
    String name;
    /**
     * The Bundle argument holds the shared extras; a null one leaves them empty.
     */
    public BasePageAdapter(FragmentManager fm, List<String> nameList, List<Fragment> FragmentList, Bundle name) {
        super(fm);
        this.nameList = nameList;
        if(name!=null) {
            bundle.putAll(name);
        }
        this.fragmentList = FragmentList;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = fragmentList.get(position);
        Bundle args = new Bundle(bundle);
        args.putString("title", nameList.get(position));
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void setState(String retId, String retName) {
        id=retId;
        name=retName;
    }
}
