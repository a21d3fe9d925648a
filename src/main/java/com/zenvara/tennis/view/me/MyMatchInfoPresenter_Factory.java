/*
 * Dagger factory that builds a new MyMatchInfoPresenter each time get() is called. It takes the
 * view and the ApiService from their providers at that moment, not when the factory is created.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMatchInfoPresenter_Factory implements Factory<MyMatchInfoPresenter> {
  private final Provider<MyMatchInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyMatchInfoPresenter_Factory(
      Provider<MyMatchInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyMatchInfoPresenter get() {
    return new MyMatchInfoPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static entry point that wraps both providers. No presenter is built until get() is called.
   */
  public static Factory<MyMatchInfoPresenter> create(
      Provider<MyMatchInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new MyMatchInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
