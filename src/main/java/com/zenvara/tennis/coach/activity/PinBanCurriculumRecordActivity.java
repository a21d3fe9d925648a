/*
 * Shows course records on two swipeable tabs, basic and advanced, in a ViewPager, with a
 * MagicIndicator tab strip bound to it. initData reads the starting tab from the "productType"
 * extra, builds the title list and gives it to the page adapter. initMagicIndicator then builds
 * the strip from the same list, moves the pager to the starting tab and binds the two together.
 * initView must run first, because it looks up mViewPager, which both later steps use.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyPinBanCurriculumPageAdapter;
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

/**
 * description: 课程记录
 */
public class PinBanCurriculumRecordActivity extends BaseActivity {


    ViewPager mViewPager;
    MyPinBanCurriculumPageAdapter adapter;// 适配器
    /**
     * Shared by the page adapter and the strip's adapter, so the number and order of tabs both
     * follow this list.
     */
    List<String> mTitleDataList;// 切换标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        initView();
        initData();
    }

    private void initView() {
        initToobar();
        setBack();
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
    }

    /**
     * Zero-based index of the tab to show first.
     */
    int showPageIndex = 0;

    /** 需要显示第几页 1 代表tab1,两个tab*/
    private void initData() {
        // The extra is one-based, so 1 gives index 0 (first tab) and 2 gives index 1; a missing
        // extra defaults to 1 and so opens the first tab.
        showPageIndex = getIntent().getIntExtra("productType", 1)-1;

        setTitle("课程记录");
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("基础课");
        mTitleDataList.add("进阶课");
        // With this behavior only the visible fragment is moved to RESUMED, and the other
        // fragments stop at STARTED.
        adapter = new MyPinBanCurriculumPageAdapter(mTitleDataList, getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        //给ViewPager添加适配器
        mViewPager.setAdapter(adapter);
        //初始化指示器
        initMagicIndicator();
    }

    /**
     * description: 初始化顶部课程指示器
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the list being unset, which gives the strip no titles.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Unselected titles use semi-transparent white, and the selected title uses opaque
                // white.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that title's index.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#72d23e"));
                indicator.setXOffset(-10f);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(3.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The pager is moved to the starting tab before the strip is bound; after binding, page
        // scrolls and selections are passed on to the strip.
        mViewPager.setCurrentItem(showPageIndex);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
