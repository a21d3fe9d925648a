/*
 * Dagger factory that builds a new NoticePresenter on every get, passing it the view the provider
 * returns at that moment.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final Provider<NoticeContract.View> viewProvider;

  public NoticePresenter_Factory(Provider<NoticeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NoticePresenter get() {
    return new NoticePresenter(viewProvider.get());
  }

  public static Factory<NoticePresenter> create(Provider<NoticeContract.View> viewProvider) {
    return new NoticePresenter_Factory(viewProvider);
  }
}
