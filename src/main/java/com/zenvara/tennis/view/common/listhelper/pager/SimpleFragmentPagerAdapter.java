/*
 * Exposes a FragmentPagerModelFactory to a ViewPager through FragmentPagerAdapter, forwarding
 * item, count and title lookups by position to the factory.
 */
package com.zenvara.tennis.view.common.listhelper.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    protected FragmentPagerModelFactory fragmentPagerModelFactory;

    public SimpleFragmentPagerAdapter(FragmentManager fm, FragmentPagerModelFactory fragmentPagerModelFactory) {
        super(fm);
        this.fragmentPagerModelFactory = fragmentPagerModelFactory;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentPagerModelFactory.getItem(i);
    }

    @Override
    public int getCount() {
        return fragmentPagerModelFactory.getFragmentCount();
    }
    
	@Override
	public CharSequence getPageTitle(int position) {
		return fragmentPagerModelFactory.getTitle(position);
	}
	
	/**
	 * 重写这个方法，在notifyDataSetChanged的时候Pager才会刷新视图
	 */
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE marks every existing page as gone, so after notifyDataSetChanged
		// the pager calls getItem again for each position.
		return POSITION_NONE;
	}
	
	
}
