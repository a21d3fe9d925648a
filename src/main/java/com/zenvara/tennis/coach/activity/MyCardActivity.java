/*
 * Shows the user's cards in three swipeable pages titled by a fixed list: unused, used and
 * expired. The same title list feeds both MyCardPageAdapter and CustomIndicator. The pager and the
 * tab strip are then linked in both directions.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyCardPageAdapter;
import com.zenvara.tennis.customview.CustomIndicator;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 我的卡券
 */
public class MyCardActivity extends BaseActivity {
    ViewPager mViewPager;
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;
    /**
     * Index of the tab shown first. It stays 0, so the first title's page opens.
     */
    int showPageIndex = 0;
    ArrayList<String> mTitleDataList;
    MyCardPageAdapter myCardPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.mViewPager);
    }

    private void initData() {
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("未使用");
        mTitleDataList.add("已使用");
        mTitleDataList.add("已过期");
        // The pager adapter gets the title list and the support fragment manager.
        myCardPageAdapter = new MyCardPageAdapter(mTitleDataList, getSupportFragmentManager());
        mViewPager.setAdapter(myCardPageAdapter);
        initMagicIndicator();
    }

    /**
     * 初始化 tab
     */
    private void initMagicIndicator() {
        CustomIndicator customIndicator = findViewById(R.id.custom_indicator);
        customIndicator.initOrangeMagicIndicator(mTitleDataList, false, true);
        // Selects the initial page before binding, so the indicator starts on the same index.
        mViewPager.setCurrentItem(showPageIndex);
        // Forwards the pager's scroll and page changes to the tab strip.
        ViewPagerHelper.bind(customIndicator, mViewPager);
        // Tab taps move the pager, which completes the two-way link with bind.
        customIndicator.setOnItemChangeListener(new CustomIndicator.OnChangeLister() {
            @Override
            public void onItemChange(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
    }
}
