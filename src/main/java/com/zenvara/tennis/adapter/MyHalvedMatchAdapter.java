/*
 * Turns a list of tab titles into pager pages, choosing the fragment class for each page by exact
 * title match.
 */
package com.zenvara.tennis.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvara.tennis.view.mymatch.MyParticipationHalvedMatchFragment;
import com.zenvara.tennis.view.mymatch.MyReleaseHalvedMatchFragment;

import java.util.List;

public class MyHalvedMatchAdapter extends FragmentPagerAdapter {
    List<String> typeList;

    public MyHalvedMatchAdapter(List<String> typeList, FragmentManager fm) {
        super(fm);
        this.typeList = typeList;
    }


    @Override
    public Fragment getItem(int i) {
        // Each call builds a new fragment, and FragmentPagerAdapter only calls this when the
        // page's fragment is not already held by the FragmentManager. A title matching neither
        // string returns null.
        if (typeList.get(i).equals("我创建的")) {
            return new MyReleaseHalvedMatchFragment();
        } else if (typeList.get(i).equals("我报名的")) {
            return new MyParticipationHalvedMatchFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }
}
