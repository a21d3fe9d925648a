/*
 * Creates a new ChildrenRankingPresenter on each get. Both providers are asked again and their
 * results go straight to the constructor, so no field-injection step follows.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildrenRankingPresenter_Factory implements Factory<ChildrenRankingPresenter> {
  private final Provider<ChildrenRankingContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ChildrenRankingPresenter_Factory(
      Provider<ChildrenRankingContract.View> viewProvider, 
      Provider<ApiService> apiServiceProvider) {  
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChildrenRankingPresenter get() {  
    return new ChildrenRankingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<ChildrenRankingPresenter> create(
      Provider<ChildrenRankingContract.View> viewProvider, 
      Provider<ApiService> apiServiceProvider) {  
    return new ChildrenRankingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
