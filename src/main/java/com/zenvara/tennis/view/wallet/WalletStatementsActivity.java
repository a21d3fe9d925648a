/*
 * Shows the wallet statements screen as a two-tab pager with an underline indicator and
 * colour-fading tab titles. setupView inflates the shared indicator-pager layout and hands its
 * indicator and pager to setupTabPager. The other overrides supply the indicator, each tab's title
 * view and the two tab fragments. setupEvent reads the binding that setupView stores, so setupView
 * must run before it.
 */
package com.zenvara.tennis.view.wallet;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementExpensesFragment;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementRevenueFragment;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WalletStatementsActivity extends CommonIndicatorPagerActivity {

    /**
     * Set in setupView. setupEvent dereferences it, so it must already hold the inflated layout
     * when the click handlers are wired.
     */
    ActivityCommonIndicatorPagerBinding binding;
    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupView() {
        binding =  (ActivityCommonIndicatorPagerBinding)setContentBindingView(R.layout.activity_common_indicator_pager);
        // Links the indicator strip to the pager from the same inflated layout, so switching tabs
        // and swiping stay in step.
        setupTabPager(binding.indicator, binding.pager);
        binding.bar.tvTitle.setText(R.string.statements);
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupEvent() {
        // The back area in the title bar, made visible in setupView, closes the screen.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    finish();
            }
        });
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected IPagerIndicator getIndicatorView() {
        // setColors gets a single colour, so the line under every tab uses the primary colour.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(this);
        linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
        linePagerIndicator.setXOffset(10.0f);
        // Wrap-content mode sizes the line to the title text rather than to the whole tab cell.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setLineHeight(6);
        return linePagerIndicator;
    }

    @Override
    protected IPagerTitleView initTabView(Context context, int index, CharSequence title) {
        // ColorTransitionPagerTitleView blends between the normal and selected colours while the
        // pager scrolls, which is why both colours are set below.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        int unSelColor = getResources().getColor(R.color.tab_unselected);
        int selColor = getResources().getColor(R.color.tab_selected);
        simplePagerTitleView.setText(title);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(unSelColor);
        simplePagerTitleView.setSelectedColor(selColor);
        return simplePagerTitleView;
    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory factory) {
        // The order of the addFragment calls sets the tab order: the expenses fragment is the
        // first tab and the revenue fragment the second, each titled by its SimpleItemEntity.
        factory.addFragment(WalletStatementExpensesFragment.class, new SimpleItemEntity().setTitle("支出"));
        factory.addFragment(WalletStatementRevenueFragment.class, new SimpleItemEntity().setTitle("收入"));
    }

}
