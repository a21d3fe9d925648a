/*
 * Dagger factory that builds a MyBookingCancelPresenter from a view provider and an ApiService
 * provider. Each get() asks both providers again and constructs a fresh presenter, so nothing is
 * cached; create is a static shortcut for the constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingCancelPresenter_Factory implements Factory<MyBookingCancelPresenter> {
  private final Provider<MyBookingCancelContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyBookingCancelPresenter_Factory(
      Provider<MyBookingCancelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyBookingCancelPresenter get() {
    return new MyBookingCancelPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MyBookingCancelPresenter> create(
      Provider<MyBookingCancelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MyBookingCancelPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
