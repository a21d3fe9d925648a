/*
 * Shows a two-tab screen of halved matches: a ViewPager filled by MyHalvedMatchAdapter and a
 * MagicIndicator tab strip, driven by one list of tab titles. onCreate reads the page to open from
 * the launching intent and then calls initView. initView sets up the header, the title list and
 * the pager adapter, and calls initMagicIndicator last, because the tab strip reads both
 * mTitleDataList and mViewPager. The starting page is selected before the indicator is bound to
 * the pager, and after that the strip follows the pager's scrolling.
 */
package com.zenvara.tennis.view.mymatch;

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
import com.zenvara.tennis.adapter.MyHalvedMatchAdapter;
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
 * 我的同分赛，包括 我创建的与我报名的
 */
public class MyHalvedMatchActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    /**
     * Tab titles shared by the pager adapter and the navigator adapter. A title's position in the
     * list is its page index, so index 0 is the first title added.
     */
    List<String> mTitleDataList;
    LinearLayout llBack;
    TextView tvTitle;

    private MyHalvedMatchAdapter myHalvedMatchAdapter;
    /**
     * Page to open first, read from the "ShowPageIndex" extra. It falls back to 0, the first
     * title, when the extra is absent, and is handed unchecked to ViewPager.setCurrentItem, which
     * clamps out-of-range values into the page range.
     */
    int showPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_halvedmatch);
        mContext = this;
        Intent intent = getIntent();
        showPageIndex = intent.getIntExtra("ShowPageIndex",0);
        // Runs after setContentView, because initView looks up its views by id in that layout.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the screen in dependency order: back button and title, then the title list, then the
     * pager with its adapter, and finally the tab strip, which needs the first two in place.
     */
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
        tvTitle.setText("同分赛");
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("我报名的");
        mTitleDataList.add("我创建的");
        mViewPager = (ViewPager) findViewById(R.id.vp_ha_container);
        // Both adapters receive the same title list, which keeps the number of pages and the
        // number of tabs equal.
        myHalvedMatchAdapter = new MyHalvedMatchAdapter(mTitleDataList,getSupportFragmentManager());
        mViewPager.setAdapter(myHalvedMatchAdapter);
        initMagicIndicator();
    }

    /**
     * Builds the tab strip. One title view is created per entry in mTitleDataList, and tapping a
     * title jumps the pager to the page with the same index.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the title views evenly across the full width of the strip instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With no title list the strip shows no tabs instead of failing.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The normal colour is a translucent white. ColorTransitionPagerTitleView blends
                // between it and the opaque selected colour as the pager scrolls.
                simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator initIndicatorView(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#72d23e"));
                // In wrap-content mode the line spans the title text. The negative offset of -10
                // pushes each end 10 pixels beyond the text.
                indicator.setXOffset(-10);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        mViewPager.setCurrentItem(showPageIndex);
        // bind forwards the pager's later scrolls and selections to the indicator, so the
        // highlighted title and line follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Closes the screen directly, the same as the header's back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
