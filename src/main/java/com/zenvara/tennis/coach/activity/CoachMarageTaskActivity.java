/*
 * Shows one venue's tasks split across three swipeable tab pages, with a tab strip kept in step
 * with the pager. The venue name and id come from intent extras. The name becomes the title, and
 * the name and id are handed to PageAdapter, which supplies the pages. initView must run before
 * initData, because initData sets the adapter on mViewPager and then builds the tab strip from
 * mTitleDataList.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.PageAdapter;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CoachMarageTaskActivity extends BaseActivity {


    /**
     * Tab titles. Their order is the page order, and the navigator's count and titles are read
     * from this list.
     */
    List<String> mTitleDataList;

    ViewPager mViewPager;

    /**
     * Index of the page shown first. It stays 0 here, so the first tab opens.
     */
    int showPageIndex = 0;
    String name;
    String venuesId;
    PageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coachmanager_task);
        ESViewUtil.scaleContentView((LinearLayout) findViewById(2131363436));

        initView();
        initData();
    }

    private void initView() {
        initToobar();
        setBack();
        mViewPager = (ViewPager) findViewById(2131366368);
    }

    private void initData() {
        // These are the "name" and "venuesId" extras that CoachManageCenterActivity puts for tag
        // 5. A missing extra gives null.
        name=getIntent().getStringExtra("name");
        venuesId=getIntent().getStringExtra("venuesId");
        setTitle(name);
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("待上课");
        mTitleDataList.add("进行中");
        mTitleDataList.add("已结束");
        // Takes the titles, the support fragment manager and the flag 1. setState then passes the
        // venue id and name on for the pages to use.
        adapter=new PageAdapter(mTitleDataList, getSupportFragmentManager(), 1);
        adapter.setState(venuesId,name);
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(2131363804);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the tab titles spread across the whole navigator width instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports 0 tabs if the list is null.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Unselected titles are white with partial alpha and the selected title is opaque
                // white. ColorTransitionPagerTitleView blends between the two while swiping.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click opens its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line indicator is drawn fully transparent (alpha 00), so it takes up space
                // but is not visible.
                linePagerIndicator.setColors(Color.parseColor("#00000000"));
                linePagerIndicator.setXOffset(-10);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(3);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Picks the starting page before binding. ViewPagerHelper.bind then forwards the pager's
        // scroll and selection events to the tab strip.
        mViewPager.setCurrentItem(showPageIndex);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
