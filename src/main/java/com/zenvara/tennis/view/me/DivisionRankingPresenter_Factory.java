/*
 * Creates DivisionRankingPresenter instances from one provider for the view and one for
 * ApiService.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DivisionRankingPresenter_Factory implements Factory<DivisionRankingPresenter> {
  private final Provider<DivisionRankingContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DivisionRankingPresenter_Factory(
      Provider<DivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DivisionRankingPresenter get() {
    // Each get() builds a new presenter and asks both providers again, so no instance is kept
    // here.
    return new DivisionRankingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same two providers.
   */
  public static Factory<DivisionRankingPresenter> create(
      Provider<DivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DivisionRankingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
