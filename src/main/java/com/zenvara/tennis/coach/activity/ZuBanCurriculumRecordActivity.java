/*
 * Shows a three-tab course record screen: a ViewPager filled by MyPinBanCurriculumPageAdapter,
 * with a MagicIndicator tab strip above it that reads the same title list. onCreate sets the
 * layout. initView then finds the pager, and initData builds the titles and the adapter.
 * initMagicIndicator then binds the strip to the pager and jumps to the page index passed in the
 * launching intent. The title list is shared by the page adapter and the navigator adapter, so its
 * size sets the tab count.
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

public class ZuBanCurriculumRecordActivity extends BaseActivity {
    ViewPager mViewPager;
    MyPinBanCurriculumPageAdapter adapter;
    List<String> mTitleDataList;
    /**
     * Page to open first, read from the "index" intent extra; it is 0 when the extra is absent.
     */
    int showPageIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        // initView must run before initData, because initData and the indicator setup both use
        // mViewPager.
        initView();
        initData();
    }

    private void initView() {
        initToobar();
        setBack();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData() {
        showPageIndex=getIntent().getIntExtra("index",0);

        setTitle("课程记录");
        // These three titles are both the tab labels and the adapter's page titles; getCount below
        // returns this list's size, so adding a title adds a tab.
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("体验课");
        mTitleDataList.add("基础课");
        mTitleDataList.add("进阶课");
        // The adapter gets the titles plus a count of 3, which matches the three titles added
        // above.
        adapter = new MyPinBanCurriculumPageAdapter(mTitleDataList,getSupportFragmentManager(),3);
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));//字体颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Each title jumps the pager to its own index, which is final so that the listener
                // can capture it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#72d23e"));//下划线的颜色
                int h = 10;
                int wi = 3;
                // In wrap-content mode a negative x offset makes the underline reach past both
                // sides of the title text, here by 10 on each side; wi is the line thickness.
                indicator.setXOffset(-h);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(wi);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the underline
        // and title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // This runs after binding so the strip also moves to the start page; ViewPager clamps an
        // out-of-range index, so 5 becomes 2 with three pages.
        mViewPager.setCurrentItem(showPageIndex);
    }
}
