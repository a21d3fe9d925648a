/*
 * Base activity for a tabbed ViewPager. A subclass fills a FragmentPagerModelFactory, which backs
 * a SimpleFragmentPagerAdapter. A MagicIndicator CommonNavigator then draws one title per adapter
 * page and an underline indicator. The navigator reads the page count and titles from the adapter
 * when it asks for them, and setViewPagerIndex does nothing until setupTabPager has stored the
 * pager. Subclasses can override the indicator and title factories to change the styling.
 */
package com.zenvara.tennis.view.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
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

public abstract class CommonIndicatorPagerActivity extends BaseBindingActivity {

    /**
     * Filled by the subclass in setupModelFactory during setupTabPager, and null before that call.
     */
    public FragmentPagerModelFactory modelFactory;
    SimpleFragmentPagerAdapter adapter;
    public ViewPager viewPager;

    /**
     * Index of the last tapped tab.
     */
    protected int selectPosition;

    /**
     * The order matters here. The factory is filled before the adapter wraps it, and the adapter
     * is set before the navigator is built because the navigator takes its count from the adapter.
     * Binding comes last so that page scrolls drive the indicator.
     */
    protected final void setupTabPager(MagicIndicator magicIndicator, ViewPager viewPager) {
        modelFactory = new FragmentPagerModelFactory();
        setupModelFactory(modelFactory);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), modelFactory);
        viewPager.setAdapter(adapter);
        this.viewPager = viewPager;
        // Keeps up to six pages on each side of the current page alive, so their fragments are not
        // rebuilt when the user switches between nearby tabs.
        viewPager.setOffscreenPageLimit(6);
        magicIndicator.setNavigator(initNavigator());
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private final IPagerNavigator initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the full width of the indicator instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CharSequence title = adapter.getPageTitle(index);
                // An empty title is replaced with a placeholder text so the tab is still visible.
                // The call to length assumes the adapter never returns null.
                if (title.length() == 0) {
                    title = "please set title";
                }
                IPagerTitleView titleView = initTabView(context, index, title);
                ((View) titleView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectPosition is set only here, so swiping between pages does not
                        // change it.
                        selectPosition = index;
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
     * Subclasses add their pages to the given factory here. The adapter is created from the
     * factory right after this returns.
     */
    protected abstract void setupModelFactory(FragmentPagerModelFactory modelFactory);

    /**
     * Default indicator: a line in a fixed blue colour whose width follows the title content.
     * Subclasses can override this to restyle it.
     */
    protected IPagerIndicator getIndicatorView() {
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        indicator.setColors(Color.parseColor("#39b7ff"));
        indicator.setXOffset(-10);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(6);
        return indicator;
    }

    /**
     * The unselected text uses colorTranslucentWhite and the selected text uses titleTextColor.
     * ColorTransitionPagerTitleView blends between the two colours as the pager scrolls.
     */
    protected IPagerTitleView initTabView(Context context, int index, CharSequence title) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        int normalColor = getResources().getColor(R.color.colorTranslucentWhite);
        int selectColor = getResources().getColor(R.color.titleTextColor);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectColor);
        return titleView;
    }

    /**
     * Does nothing if setupTabPager has not run yet, because viewPager is still null.
     */
    protected void setViewPagerIndex(int index) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(index);
    }
}
