/*
 * Dagger Factory that builds a new GetCouponPresenter on each get() call, taking the view and the
 * ApiService from their providers at that moment.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCouponPresenter_Factory implements Factory<GetCouponPresenter> {
  private final Provider<GetCouponContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetCouponPresenter_Factory(
      Provider<GetCouponContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Nothing is cached here: each call resolves both providers again and constructs a separate
   * presenter.
   */
  @Override
  public GetCouponPresenter get() {
    return new GetCouponPresenter(
        viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same two providers.
   */
  public static Factory<GetCouponPresenter> create(
      Provider<GetCouponContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new GetCouponPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
