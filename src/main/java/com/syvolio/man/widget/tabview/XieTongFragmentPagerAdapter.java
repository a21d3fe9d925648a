package com.syvolio.man.widget.tabview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the XieTong pages: the given fragments, one a page, titled by the given list.
 */
public class XieTongFragmentPagerAdapter extends MFragmentPagerAdapter {

    public XieTongFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, creatorsOf(fragments), titles);
    }

    private static List<FragmentCreator> creatorsOf(List<Fragment> fragments) {
        List<FragmentCreator> creators = new ArrayList<>();
        for (final Fragment fragment : fragments) {
            creators.add(() -> fragment);
        }
        return creators;
    }
}
