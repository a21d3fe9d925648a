/*
 * Dagger factory for the page presenter. It stores the view and ApiService providers and, on each
 * get(), builds a new presenter from fresh provider values; create() is a static shortcut for the
 * constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePagePresenter_Factory implements Factory<MinePagePresenter> {
  private final Provider<MinePageContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MinePagePresenter_Factory(
      Provider<MinePageContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MinePagePresenter get() {
    // No caching happens here; any reuse comes from the providers' own scoping.
    return new MinePagePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MinePagePresenter> create(
      Provider<MinePageContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MinePagePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
