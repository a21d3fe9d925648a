/*
 * Builds MyRankingPresenter for Dagger by pulling a view and an ApiService from the two stored
 * providers.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRankingPresenter_Factory implements Factory<MyRankingPresenter> {
  private final Provider<MyRankingContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyRankingPresenter_Factory(
      Provider<MyRankingContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyRankingPresenter get() {
    return new MyRankingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<MyRankingPresenter> create(
      Provider<MyRankingContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new MyRankingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
