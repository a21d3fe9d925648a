/*
 * Dagger factory that constructs a fresh NotificationSettingPresenter on every get, taking the
 * view from the provider at that moment.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingPresenter_Factory
    implements Factory<NotificationSettingPresenter> {
  private final Provider<NotificationSettingContract.View> viewProvider;

  public NotificationSettingPresenter_Factory(
      Provider<NotificationSettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationSettingPresenter get() {
    // The view provider is asked on each call, so each presenter gets whatever view the provider
    // returns then.
    return new NotificationSettingPresenter(viewProvider.get());
  }

  public static Factory<NotificationSettingPresenter> create(
      Provider<NotificationSettingContract.View> viewProvider) {
    return new NotificationSettingPresenter_Factory(viewProvider);
  }
}
