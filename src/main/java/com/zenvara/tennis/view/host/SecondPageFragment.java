/*
 * A pager fragment with two match-list tabs under an indicator, plus a button that opens the
 * match-creation screen. setupView inflates the layout and binds the indicator to the pager. The
 * tab list comes from setupModelFactory. setupEvent then wires the button. The fragment also
 * registers itself with the hosting MainActivity as its refresh listener.
 */
package com.zenvara.tennis.view.host;

import android.app.Activity;
import android.view.View;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentSecondBinding;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.CommonIndicatorPagerFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;
import com.zenvara.tennis.view.match.MatchEqualScoreFragment;
import com.zenvara.tennis.view.match.MatchInstanceActivity;
import com.zenvara.tennis.view.match.MatchRankingFragment;

import io.reactivex.functions.Consumer;

public class SecondPageFragment extends CommonIndicatorPagerFragment implements MainActivity.MainListener{
    private FragmentSecondBinding binding;


    @Override
    protected void setupEvent() {
        // Clicks arrive through RxEvent's observable, so binding must already exist; setupView has
        // to run before this method.
        RxEvent.clicks(binding.createMatch).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMatchInstanceView();
            }
        });
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected View setupView() {
        // binding is assigned here and is read later by setupEvent, so this inflate has to come
        // first.
        binding = inflate(R.layout.fragment_second);
        setupTabPager(binding.indicator,binding.pager);
        return binding.getRoot();
    }

    private void showMatchInstanceView(){
        StartActivityUtil.toNextActivity(getContext(), MatchInstanceActivity.class);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupModelFactory(FragmentPagerModelFactory adapterFactory) {
        // Tabs appear in the order they are added: the equal-score fragment is first and the
        // ranking fragment second, each titled by its SimpleItemEntity.
        adapterFactory.addFragment(MatchEqualScoreFragment.class,new SimpleItemEntity().setTitle("同分赛"));
        adapterFactory.addFragment(MatchRankingFragment.class,new SimpleItemEntity().setTitle("卡位赛"));
    }

    /**
     * The cast assumes the host is MainActivity; any other host throws ClassCastException on
     * attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity)activity).setListener(this);
    }

    @Override
    public void Refurbish(int i) {
        LogUtils.e("刷新",i);
    }
}
