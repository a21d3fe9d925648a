/*
 * Sets the presenter's apiService field from a provider once the presenter exists. injectMembers
 * throws on a null target; the static injectApiService writes the field directly with no check.
 * Each call asks the provider again, so whether the same ApiService is shared depends on how the
 * provider is bound.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchParticipateSubmitPresenter_MembersInjector
    implements MembersInjector<MatchParticipateSubmitPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchParticipateSubmitPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchParticipateSubmitPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchParticipateSubmitPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchParticipateSubmitPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works because the presenter's field is package-private and both classes
    // share a package.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchParticipateSubmitPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
