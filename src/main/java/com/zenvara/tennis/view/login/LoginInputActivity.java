/*
 * Hosts the login screen: a ViewPager with one page per entry in mTitleDataList, switched by a
 * MagicIndicator tab strip. onCreate reads the "needBack" extra before initView, because that
 * value goes into LoginInputPagerAdapter when the pager is built. initView must fill
 * mTitleDataList and set the adapter before initMagicIndicator runs, since the navigator reads its
 * count and titles from that list and ViewPagerHelper.bind ties the strip to mViewPager. The back
 * button and system back both finish the activity.
 */
package com.zenvara.tennis.view.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.LoginInputPagerAdapter;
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

public class LoginInputActivity extends BaseActivity {

    ViewPager mViewPager;

    MagicIndicator magicIndicator;

    //标题数据源
    List<String> mTitleDataList;

    private LoginInputPagerAdapter loginInputPagerAdapter;

    LinearLayout llBack;
    TextView tvTitle;
    boolean needback=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_input);
        mContext=this;
        // An absent extra reads as false.
        needback=getIntent().getBooleanExtra("needBack",false);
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
        tvTitle.setText("登录");
        // List order sets the tab order: index 0 titles page 0 and index 1 titles page 1. The
        // adapter receives the same list.
        mTitleDataList = new ArrayList<String>();
        mTitleDataList.add("密码登录");
        mTitleDataList.add("验证码登录");
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mViewPager.setAdapter(loginInputPagerAdapter = new LoginInputPagerAdapter(mTitleDataList,getSupportFragmentManager(),needback));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#01b9ff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs rather than an exception.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index, and the indicator follows
                        // through the binding set up below.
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
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours track swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
