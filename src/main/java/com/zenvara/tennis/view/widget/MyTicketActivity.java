/*
 * Screen with a title bar and a three-tab pager of ticket lists, built by filling in the hook
 * methods of CommonIndicatorPagerActivity. setupView inflates the binding and hands its indicator
 * and pager to setupTabPager. setupEvent closes the screen on back. The remaining hooks supply the
 * selection line, the tab title views and the pages.
 */
package com.zenvara.tennis.view.widget;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityMyTicketBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.me.fragment.UserHostUserInfoFragment;
import com.zenvara.tennis.view.me.fragment.UserHostUserPostFragment;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyTicketActivity extends CommonIndicatorPagerActivity {
    /**
     * Assigned in setupView; setupEvent reads binding.bar, so it needs setupView to have run
     * first.
     */
    private ActivityMyTicketBinding binding;

    @Override
    protected void setupData () {
    }

    @Override
    protected void setupView() {
        binding = (ActivityMyTicketBinding) setContentBindingView(R.layout.activity_my_ticket);
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText(R.string.my_ticket);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {
        // Each click on the back area of the bar finishes the activity.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish ();
            }
        });
    }

    @Override
    protected IPagerIndicator getIndicatorView() {
        // Line drawn under the selected tab in colorPrimary, with an x offset of 10 and a height
        // of 6.
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setXOffset(10.0F);
        indicator.setMode(1);
        indicator.setLineHeight(6.0F);
        return indicator;
    }

    @Override
    protected IPagerTitleView initTabView(Context context, final int i, CharSequence charSequence) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // Normal and selected colors are the same, so the selected tab is marked only by the
        // indicator line, not by text color.
        int color = getResources().getColor(R.color.textColorPrimary);
        titleView.setText(charSequence);
        // The plain float overload of setTextSize on a TextView is in scaled pixels.
        titleView.setTextSize(16);
        titleView.setNormalColor(color);
        titleView.setSelectedColor(color);
        titleView.setTextColor(color);
        return titleView;
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // Tabs follow the order added: not used, used, expired. The last two share one fragment
        // class and differ only by their title entity.
        factory.addFragment(UserHostUserInfoFragment.class, new SimpleItemEntity().setTitle("未使用"));
        factory.addFragment(UserHostUserPostFragment.class,new SimpleItemEntity().setTitle("已使用"));
        factory.addFragment(UserHostUserPostFragment.class,new SimpleItemEntity().setTitle("已过期"));
    }
}
