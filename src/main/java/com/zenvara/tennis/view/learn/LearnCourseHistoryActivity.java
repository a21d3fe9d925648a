/*
 * Course history screen with two pager tabs, one per product type, built on
 * CommonIndicatorPagerActivity. setupModelFactory registers two LearnCourseHistoryFragment pages
 * whose data entity carries productType 1 or 2. setupData then reads productType from the
 * launching Intent and selects the matching tab. initTabView supplies each tab's title view, and
 * clicking a tab moves the pager to that page.
 */
package com.zenvara.tennis.view.learn;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LearnCourseHistoryActivity extends CommonIndicatorPagerActivity {

    /**
     * Starts at 1 and is replaced in setupData with the Intent extra.
     */
    int productType = 1;
    ActivityCommonIndicatorPagerBinding binding;

    @Override
    protected void setupView() {
        // The binding is kept in a field because setupEvent, setupData and the tab click listeners
        // all use it. They would fail on a null binding if setupView had not run first.
        binding = (ActivityCommonIndicatorPagerBinding) setContentBindingView(R.layout.activity_common_indicator_pager);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText(R.string.course_history);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The back button in the bar simply closes the screen.
                        LearnCourseHistoryActivity.this.finish();
                    }
                });
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {
        // A launch without the extra behaves like productType 1.
        productType = getIntent().getIntExtra("productType", 1);
        int tab = 0;
        // Maps productType to a tab index that matches the page order in setupModelFactory. For
        // example, 2 gives tab 1, while 1, 3 or any other value gives tab 0.
        switch (productType) {
            case 1:
                tab = 0;
                break;
            case 2:
                tab = 1;
                break;
            default:
                tab = 0;
                break;
        }
        binding.pager.setCurrentItem(tab);
    }

    @Override
    protected IPagerTitleView initTabView(Context context, final int index, CharSequence title) {
        SimplePagerTitleView tabView = new ColorTransitionPagerTitleView(context);
        tabView.setText(title);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Normal and selected colours are both white, so the colour transition leaves tab text
        // visibly unchanged.
        tabView.setNormalColor(Color.parseColor("#FFFFFF"));
        tabView.setSelectedColor(Color.parseColor("#FFFFFF"));
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is captured as final, so each tab's click selects its own page.
                binding.pager.setCurrentItem(index);
            }
        });
        return tabView;
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // Registration order sets the tab index: page 0 carries productType 1 and page 1 carries
        // productType 2. Each fragment reads this attribute from its data argument.
        factory.addFragment(LearnCourseHistoryFragment.class, new SimpleItemEntity().setTitle("基础课").addAttr("productType", Integer.valueOf(1)));
        factory.addFragment(LearnCourseHistoryFragment.class, new SimpleItemEntity().setTitle("有氧课").addAttr("productType", Integer.valueOf(2)));
    }
}
