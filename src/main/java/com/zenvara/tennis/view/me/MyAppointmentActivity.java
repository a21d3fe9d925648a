/*
 * Shows a titled screen with a back button and a ViewPager whose tabs are drawn by a
 * MagicIndicator. onCreate reads the starting page from the intent. initView then builds the title
 * list, pager and adapter, and initMagicIndicator wires tab titles and an indicator to the same
 * list. That list drives both the adapter and the tab count, so as built both hold one page.
 */
package com.zenvara.tennis.view.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyAppointmentAdapter;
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

public class MyAppointmentActivity extends BaseActivity {

    LinearLayout llBack;
    TextView tvTitle;
    ViewPager mViewPager;
    List<String> mTitleDataList;
    /**
     * Starting page, read from the "ShowPageIndex" extra; it is 0 when the extra is absent.
     */
    int showPageIndex = 0;
    private MyAppointmentAdapter myAppointmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        mContext = this;

        Intent intent = getIntent();
        showPageIndex = intent.getIntExtra("ShowPageIndex", 0);
        // Must follow reading the extra, since initMagicIndicator selects showPageIndex.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的顺风球");

        // Holds only one title, so the pager and the tab strip each show a single page.
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("参加的顺风球");
        mViewPager = findViewById(R.id.mViewPager);
        myAppointmentAdapter = new MyAppointmentAdapter(mTitleDataList, getSupportFragmentManager());
        mViewPager.setAdapter(myAppointmentAdapter);
        // Runs after setAdapter because it selects a page on mViewPager and binds the indicator to
        // it.
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; with the one title this returns 1.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Unselected titles use semi-transparent white, selected ones opaque white.
                simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the listener can capture it; tapping a tab moves the
                        // pager to that page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#72d23e"));
                linePagerIndicator.setXOffset(-10);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // With zero line height the indicator draws no visible line, leaving the title
                // colours to mark the selection.
                linePagerIndicator.setLineHeight(0);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPager clamps an out-of-range item, so any index above 0 lands on the only page.
        mViewPager.setCurrentItem(showPageIndex);
        // Binding passes pager scrolls and selections on to the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }
}
