/*
 * Dagger factory for MyLearnPresenter. Each get() calls both providers again and builds a new
 * presenter, so nothing is cached here.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnPresenter_Factory implements Factory<MyLearnPresenter> {
  private final Provider<MyLearnContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyLearnPresenter_Factory(
      Provider<MyLearnContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyLearnPresenter get() {
    return new MyLearnPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Wraps the two providers in a new factory. No provider is called until get().
   */
  public static Factory<MyLearnPresenter> create(
      Provider<MyLearnContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new MyLearnPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
