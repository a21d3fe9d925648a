/*
 * Dagger factory that builds a new PayPresenter on every get call, fetching the view and both API
 * services from their providers at that moment.
 */
package com.zenvara.tennis.view.pay;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<PayContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PingppApiService> pingppApiServiceProvider;

  public PayPresenter_Factory(
      Provider<PayContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PingppApiService> pingppApiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pingppApiServiceProvider = pingppApiServiceProvider;
  }

  @Override
  public PayPresenter get() {
    // Each get asks all three providers again, so this factory never caches or reuses a presenter.
    return new PayPresenter(
        viewProvider.get(), apiServiceProvider.get(), pingppApiServiceProvider.get());
  }

  /**
   * Static helper that does the same as the constructor but returns the result typed as Factory.
   */
  public static Factory<PayPresenter> create(
      Provider<PayContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PingppApiService> pingppApiServiceProvider) {
    return new PayPresenter_Factory(viewProvider, apiServiceProvider, pingppApiServiceProvider);
  }
}
