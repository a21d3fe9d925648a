/*
 * Sets the presenter's apiService field from a provider. injectMembers throws NullPointerException
 * for a null presenter before touching the provider, then assigns a value from get(). The static
 * injectApiService makes the same assignment without the null check.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskDetailPresenter_MembersInjector
    implements MembersInjector<TeachingTaskDetailPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TeachingTaskDetailPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TeachingTaskDetailPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new TeachingTaskDetailPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TeachingTaskDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      TeachingTaskDetailPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
