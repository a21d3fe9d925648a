/*
 * Shows a two-tab record screen, 基础课 and 进阶课, with a ViewPager filled by
 * MyPinBanCurriculumPageAdapter and a MagicIndicator tab strip above it. onCreate runs initView
 * before initData, because initData sets the adapter on the pager that initView looks up. The
 * "productType" extra, which defaults to 1, picks the tab that opens first.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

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

public class PinBanRecordActivity extends BaseActivity {

    ViewPager mViewPager;
    MyPinBanCurriculumPageAdapter adapter;
    List<String> mTitleDataList;
    int showPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        initView();
        initData();
    }

    private void initView() {
        initToobar();
        // The shared toolbar's back button only finishes this screen.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData() {
        // productType is one-based while pages are zero-based: 2 opens 进阶课 at index 1, and the
        // default 1 opens 基础课 at index 0.
        showPageIndex = getIntent().getIntExtra("productType",1)-1;
        setTitle("拼班记录");
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("基础课");
        mTitleDataList.add("进阶课");
        // The titles list also drives the tab count, so both stay the same length.
        adapter = new MyPinBanCurriculumPageAdapter(mTitleDataList,getSupportFragmentManager(),2);
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the titles list, so the strip builds one title per pager page.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView fades between the normal and selected colours as
                // the pager scrolls; index is final so that the click listener can capture it.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that page, and the bound indicator
                        // follows it.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#72d23e"));
                indicator.setXOffset(-10);
                indicator.setMode(1);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The starting page is set before binding; after ViewPagerHelper.bind, swipes and taps
        // keep the tab strip and pager in step.
        mViewPager.setCurrentItem(showPageIndex);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
