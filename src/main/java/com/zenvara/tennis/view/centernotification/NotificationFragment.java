/*
 * Fragment that only inflates the notification layout and returns its root; its component, data
 * and event hooks do nothing.
 */
package com.zenvara.tennis.view.centernotification;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentNotificationBinding;
import com.zenvara.tennis.view.common.base.BaseFragment;

public class NotificationFragment extends BaseFragment implements NotificationContract.View {

  @Override protected void setupComponent() {

  }

  @Override protected View setupView() {

    // The binding is kept only in this local, so no view in the layout can be reached once
    // setupView returns.
    FragmentNotificationBinding binding = (FragmentNotificationBinding) inflate(R.layout.fragment_notification);

    return binding.getRoot();
  }

  @Override protected void setupData() {

  }

  @Override protected void setupEvent() {

  }
}
