/*
 * Sets the presenter's apiService field from a provider. injectMembers rejects a null presenter,
 * while injectApiService sets the field without that check.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskHistoryPresenter_MembersInjector implements MembersInjector<TeachingTaskHistoryPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TeachingTaskHistoryPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TeachingTaskHistoryPresenter> create(Provider<ApiService> apiServiceProvider) {  
      return new TeachingTaskHistoryPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TeachingTaskHistoryPresenter instance) {  
    // The exception is thrown before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, so apiService is still null while the constructor runs.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(TeachingTaskHistoryPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
