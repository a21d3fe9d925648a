/*
 * Dagger module that returns the notification view given at construction, making it injectable as
 * NotificationContract.View.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.Provides;

@dagger.Module
public class NotificationPresenterModule {

  NotificationContract.View mView;

  public NotificationPresenterModule(NotificationContract.View view) {
    mView = view;
  }

  @Provides
  NotificationContract.View provideNotificationContractView() {
    return mView;
  }
}
