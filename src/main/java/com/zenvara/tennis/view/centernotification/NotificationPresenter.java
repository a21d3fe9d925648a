/*
 * Presenter for the notification contract that only stores the view passed to its constructor.
 */
package com.zenvara.tennis.view.centernotification;

import javax.inject.Inject;

public class NotificationPresenter implements NotificationContract.Presenter {

  NotificationContract.View mView;

  @Inject
  public NotificationPresenter(NotificationContract.View view) {
    mView = view;
  }
}
