/*
 * Feeds a ViewPager with fragments that each FragmentCreator builds when its page is first needed,
 * and gives each page a title from an optional list matched by position.
 */
package com.syvolio.man.widget.tabview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages made by FragmentCreators, with optional tab titles.
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<FragmentCreator> creators;
    private final List<String> titles;

    public MFragmentPagerAdapter(FragmentManager fm, List<FragmentCreator> creators) {
        this(fm, creators, null);
    }

    public MFragmentPagerAdapter(FragmentManager fm, List<FragmentCreator> creators, List<String> titles) {
        // With this behavior only the current page's fragment reaches RESUMED; the other pages
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.creators = creators;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return creators.get(position).generate();
    }

    @Override
    public int getCount() {
        // A null creator list gives a pager with no pages.
        return creators == null ? 0 : creators.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the page list; positions past its end fall back to
        // the base title.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
