/*
 * Builds ChildrenDivisionRankingPresenter for Dagger from two providers, one for the view and one
 * for ApiService. Each get() asks both providers again and constructs a new presenter, and create
 * wraps the providers in a new factory.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildrenDivisionRankingPresenter_Factory implements Factory<ChildrenDivisionRankingPresenter> {
  private final Provider<ChildrenDivisionRankingContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ChildrenDivisionRankingPresenter_Factory(
      Provider<ChildrenDivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChildrenDivisionRankingPresenter get() {
    // Whether presenters or their dependencies are shared depends on how the providers are scoped,
    // since nothing is cached here.
    return new ChildrenDivisionRankingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<ChildrenDivisionRankingPresenter> create(
      Provider<ChildrenDivisionRankingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ChildrenDivisionRankingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
