/*
 * Builds a ChooseProvincePresenter for Dagger. Each get() call asks both providers for a view and
 * an ApiService at that moment and constructs a new presenter from them. create is a static
 * shortcut for the constructor.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseProvincePresenter_Factory implements Factory<ChooseProvincePresenter> {
  private final Provider<ChooseProvinceContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ChooseProvincePresenter_Factory(Provider<ChooseProvinceContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChooseProvincePresenter get() {
    return new ChooseProvincePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<ChooseProvincePresenter> create(
      Provider<ChooseProvinceContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ChooseProvincePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
