/*
 * Fills the apiService field of a TVBBSubmitOrderPresenter from a Provider of ApiService. It does
 * this either through an instance built with create or through the static injectApiService.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVBBSubmitOrderPresenter_MembersInjector implements MembersInjector<TVBBSubmitOrderPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TVBBSubmitOrderPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TVBBSubmitOrderPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new TVBBSubmitOrderPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TVBBSubmitOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection receives whatever the provider
    // returns at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check, so a null instance fails
   * on the field write instead.
   */
  public static void injectApiService(
      TVBBSubmitOrderPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
