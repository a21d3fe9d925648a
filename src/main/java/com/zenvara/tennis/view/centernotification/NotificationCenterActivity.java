/*
 * Screen with two pager tabs, notices and messages, under a title bar with a back button. It fills
 * the hooks of CommonIndicatorPagerActivity: setupView binds the shared indicator-and-pager layout
 * and links the tabs to the pager, setupEvent wires the bar clicks through that binding, and
 * setupModelFactory names the fragment for each tab.
 */
package com.zenvara.tennis.view.centernotification;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MsgSettingActivity;
import com.zenvara.tennis.coach.fragment.MessageFragment;
import com.zenvara.tennis.databinding.ActivityCommonIndicatorPagerBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.CommonIndicatorPagerActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.pager.FragmentPagerModelFactory;

import io.reactivex.functions.Consumer;

public class NotificationCenterActivity extends CommonIndicatorPagerActivity {
  ActivityCommonIndicatorPagerBinding binding;

  @Override protected void setupComponent() {

  }

  @Override protected void setupData() {

  }

  @Override protected void setupView() {

    binding = (ActivityCommonIndicatorPagerBinding) setContentBindingView(R.layout.activity_common_indicator_pager);
    // Uses the indicator and pager from the binding made on the line above, so it has to follow
    // setContentBindingView.
    setupTabPager(binding.indicator, binding.pager);
    binding.bar.tvTitle.setText(R.string.notification_center);
    binding.bar.tvSubTitle.setText("设置");
    // The settings link gets its text but is hidden, so its click handler in setupEvent cannot be
    // reached while it stays gone.
    binding.bar.tvSubTitle.setVisibility(View.GONE);
    binding.bar.llBack.setVisibility(View.VISIBLE);
  }

  /**
   * Reads binding, so setupView must have run first; a null binding here would throw.
   */
  @Override protected void setupEvent() {

    RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        finish();
      }
    });
    RxEvent.clicks(binding.bar.tvSubTitle).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        StartActivityUtil.toNextActivity(NotificationCenterActivity.this, MsgSettingActivity.class);
      }
    });
  }

  @Override protected void setupModelFactory(FragmentPagerModelFactory factory) {
    // Tabs follow the order of these calls, notices first and messages second, and each entity's
    // title labels its tab.
    factory.addFragment(NoticeFragment.class, new SimpleItemEntity().setTitle("通知"));
    factory.addFragment(MessageFragment.class, new SimpleItemEntity().setTitle("消息"));
  }
}
