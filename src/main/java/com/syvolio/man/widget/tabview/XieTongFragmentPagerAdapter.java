package com.syvolio.man.widget.tabview;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the XieTong pages: fragments from FragmentCreators, titled by the given list.
 */
public class XieTongFragmentPagerAdapter extends MFragmentPagerAdapter {

    public XieTongFragmentPagerAdapter(FragmentManager fm, List<FragmentCreator> creators, List<String> titles) {
        super(fm, creators, titles);
    }
}
