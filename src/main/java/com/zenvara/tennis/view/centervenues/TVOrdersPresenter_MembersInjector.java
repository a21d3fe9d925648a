/*
 * Sets the ApiService field of an existing TVOrdersPresenter from a provider, either through the
 * MembersInjector method that factories use or through the static helper.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVOrdersPresenter_MembersInjector
    implements MembersInjector<TVOrdersPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TVOrdersPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TVOrdersPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new TVOrdersPresenter_MembersInjector(apiServiceProvider);
  }

  /**
   * A null instance is rejected before the provider is asked, so no ApiService is obtained for it.
   */
  @Override
  public void injectMembers(TVOrdersPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Sets only the apiService field, calling the provider's get() once per call.
   */
  public static void injectApiService(
      TVOrdersPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
