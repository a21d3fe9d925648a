/*
 * Dagger factory whose get builds a separate NotificationPresenter on each call, using the view
 * the provider returns at that time.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<NotificationContract.View> viewProvider;

  public NotificationPresenter_Factory(Provider<NotificationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationPresenter get() {
    return new NotificationPresenter(viewProvider.get());
  }

  public static Factory<NotificationPresenter> create(
      Provider<NotificationContract.View> viewProvider) {
    return new NotificationPresenter_Factory(viewProvider);
  }
}
