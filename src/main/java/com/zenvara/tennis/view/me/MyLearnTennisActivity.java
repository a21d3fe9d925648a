/*
 * Shows a two-tab pager of class lists, and the "playType" intent extra picks its kind: 1 fills it
 * with MyPinBanFragment tabs and 2 with MyZuBanFragment tabs. playType is read at the start of
 * setupView, before setupTabPager runs. Both the bar title and setupModelFactory branch on it.
 * Each tab title is a colour-changing view, and tapping it moves the shared ViewPager held in the
 * binding field.
 */
package com.zenvara.tennis.view.me;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.fragment.MyPinBanFragment;
import com.zenvara.tennis.coach.fragment.MyZuBanFragment;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的练球界面
 */
public class MyLearnTennisActivity extends CommonIndicatorPagerActivity {
    /**
     * Assigned in setupView; setupEvent and the tab click listeners dereference it, so they rely
     * on setupView having run first.
     */
    ActivityCommonIndicatorPagerBinding binding;

    // 1 拼班 2 组班
    int playType = 1;

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupView() {
        // Defaults to 1 when the extra is absent. Any value other than 1 or 2 leaves the title
        // empty and adds no tabs in setupModelFactory.
        playType = getIntent().getIntExtra("playType", 1);

        binding = setContentBindingView(R.layout.activity_common_indicator_pager);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        // Links the indicator to the pager; the tab views for it come from initTabView below.
        setupTabPager(binding.indicator, binding.pager);

        // Stays empty for a playType that matches neither branch.
        String barTitle = "";
        if (playType == 1) {
            barTitle = "我的拼班";
        } else if (playType == 2) {
            barTitle = "我的组班";
        }
        binding.bar.tvTitle.setText(barTitle);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

        // The back area is made visible in setupView, and tapping it just closes this screen.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

    }

    @Override
    protected IPagerTitleView initTabView(final Context context, final int index, CharSequence title) {
        // index is captured as final so each tab's listener remembers its own position, e.g. the
        // second tab always sends the pager to item 1.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(title);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The title shows the normal colour when unselected and the selected colour when active,
        // switching as the pager changes page.
        simplePagerTitleView.setNormalColor(Color.parseColor("#7effffff"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the tab tap and the pager in step by selecting the matching page.
                binding.pager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory modelFactory) {
        // productType: 1 基础课 2 有氧课
        if (playType == 1) {
            // Both branches add the same two tabs in the same order, productType 1 then 2, so tab
            // index 0 is productType 1 and index 1 is productType 2. Only the fragment class
            // differs, and the entity carries playType along with productType.
            modelFactory.addFragment(MyPinBanFragment.class, new SimpleItemEntity().setTitle("基础课").addAttr("playType", playType)
                    .addAttr("productType", 1));
            modelFactory.addFragment(MyPinBanFragment.class, new SimpleItemEntity().setTitle("有氧课").addAttr("playType", playType)
                    .addAttr("productType", 2));
        } else if (playType == 2) {
            modelFactory.addFragment(MyZuBanFragment.class, new SimpleItemEntity().setTitle("基础课").addAttr("playType", playType)
                    .addAttr("productType", 1));
            modelFactory.addFragment(MyZuBanFragment.class, new SimpleItemEntity().setTitle("有氧课").addAttr("playType", playType)
                    .addAttr("productType", 2));
        }

    }

}
