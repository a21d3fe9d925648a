/*
 * Sets the apiService field of an already built NoticeListPresenter from an ApiService provider,
 * calling the provider once on each injection.
 */
package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListPresenter_MembersInjector
    implements MembersInjector<NoticeListPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public NoticeListPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NoticeListPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new NoticeListPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NoticeListPresenter instance) {
    // A null target fails at once with this message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form that injects without an injector instance; unlike injectMembers it does not check
   * the target for null.
   */
  public static void injectApiService(NoticeListPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
