/*
 * Presenter for the setting contract that keeps the view passed to its constructor and does
 * nothing else.
 */
package com.zenvara.tennis.view.centernotification;

import javax.inject.Inject;

public class NotificationSettingPresenter implements NotificationSettingContract.Presenter {

  NotificationSettingContract.View mView;

  @Inject
  public NotificationSettingPresenter(NotificationSettingContract.View view) {
    mView = view;
  }
}
