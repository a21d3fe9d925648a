/*
 * Dagger factory that builds a ranking presenter on demand. Each call to get() pulls a view and an
 * ApiService from their providers, so every call constructs a fresh presenter; create() only wraps
 * the two providers.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDivisionRankingPresenter_Factory implements Factory<MatchDivisionRankingPresenter> {
  private final Provider<MatchDivisionRankingContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MatchDivisionRankingPresenter_Factory(
      Provider<MatchDivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MatchDivisionRankingPresenter get() {
    // Arguments are fetched in constructor order: view first, then ApiService.
    return new MatchDivisionRankingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MatchDivisionRankingPresenter> create(
      Provider<MatchDivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MatchDivisionRankingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
