/*
 * Fragment version of the tabbed ViewPager base. A subclass fills a FragmentPagerModelFactory,
 * which backs a SimpleFragmentPagerAdapter hosted in this fragment's child fragment manager. A
 * MagicIndicator CommonNavigator shows one title per adapter page, reading the count and titles
 * from the adapter on demand. Tapping a title moves the pager to that page, and the MagicIndicator
 * is bound to the pager so the indicator follows swipes. The styling comes from overridable
 * factory methods.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.common.listhelper.pager.SimpleFragmentPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class CommonIndicatorPagerFragment extends BaseFragment {

    /**
     * Created fresh on each setupTabPager call and filled by the subclass.
     */
    FragmentPagerModelFactory modelFactory;
    SimpleFragmentPagerAdapter adapter;
    private ViewPager viewPager;

    /**
     * The factory must be filled before the adapter is built, and the adapter must be set before
     * initNavigator runs, because the navigator asks the adapter for its page count.
     */
    protected final void setupTabPager(MagicIndicator magicIndicator, ViewPager viewPager) {
        modelFactory = new FragmentPagerModelFactory();
        setupModelFactory(modelFactory);
        // Uses this fragment's child fragment manager, so the fragment must be attached when this
        // runs.
        adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), modelFactory);
        viewPager.setAdapter(adapter);
        this.viewPager = viewPager;
        // Keeps up to three pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(3);
        magicIndicator.setNavigator(initNavigator());
        // Binding connects the pager's scroll and selection events to the indicator, so swipes
        // also move the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The navigator context comes from getContext, so the fragment must be attached when this is
     * built.
     */
    private final IPagerNavigator initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode divides the full width equally among the titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CharSequence title = adapter.getPageTitle(index);
                // An empty title is replaced with a placeholder so the tab stays visible. The call
                // to length assumes the adapter does not return null.
                if (title.length() == 0) {
                    title = "please set title";
                }
                IPagerTitleView titleView = initTabView(context, index, title);
                ((View) titleView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the only reaction to a tap. Unlike the activity version, no
                        // selected index is recorded.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                return getIndicatorView();
            }
        });
        return commonNavigator;
    }


    /**
     * Subclasses register their pages on the given factory. It is called once per setupTabPager,
     * before the adapter exists.
     */
    protected abstract void setupModelFactory(FragmentPagerModelFactory modelFactory);

    /**
     * Default indicator: a line in a fixed green colour that is sized to the title content.
     * Override this to change it.
     */
    protected IPagerIndicator getIndicatorView() {
        LinePagerIndicator indicator = new LinePagerIndicator(getContext());
        indicator.setColors(Color.parseColor("#72d23e"));
        indicator.setXOffset(-10);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(6);
        return indicator;
    }

    /**
     * Unselected text uses the tab_unselected colour and selected text uses tab_selected. The two
     * colours blend while the pager scrolls.
     */
    protected IPagerTitleView initTabView(Context context, int index, CharSequence title) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        int normalColor = getResources().getColor(R.color.tab_unselected);
        int selectColor = getResources().getColor(R.color.tab_selected);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectColor);
        return titleView;
    }

}
