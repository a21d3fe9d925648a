/*
 * Dagger module that exposes the setting view passed to its constructor as
 * NotificationSettingContract.View, the type the setting presenter's constructor takes.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.Provides;

@dagger.Module
public class NotificationSettingPresenterModule {

  NotificationSettingContract.View mView;

  public NotificationSettingPresenterModule(NotificationSettingContract.View view) {
    mView = view;
  }

  @Provides
  NotificationSettingContract.View provideNotificationSettingContractView() {
    return mView;
  }
}
