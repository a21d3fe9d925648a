/*
 * Writes the presenter's package-visible apiService field from a provider, which is why that field
 * cannot be private. injectMembers checks for null first. injectApiService makes the same
 * assignment for a caller that already holds an instance.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPagePresenter_MembersInjector
    implements MembersInjector<FindPagePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public FindPagePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FindPagePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new FindPagePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FindPagePresenter instance) {
    // A null presenter fails with a clear message instead of a bare exception on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      FindPagePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
