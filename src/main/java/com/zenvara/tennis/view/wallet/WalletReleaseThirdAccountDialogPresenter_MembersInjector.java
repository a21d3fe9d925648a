/*
 * Fills the apiService field of WalletReleaseThirdAccountDialogPresenter from a Provider.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletReleaseThirdAccountDialogPresenter_MembersInjector
        implements MembersInjector<WalletReleaseThirdAccountDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletReleaseThirdAccountDialogPresenter_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletReleaseThirdAccountDialogPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new WalletReleaseThirdAccountDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletReleaseThirdAccountDialogPresenter instance) {
    // The explicit null check turns a missing instance into a NullPointerException with a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider at injection time rather than at construction, so the injector itself
    // never holds an ApiService.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Same assignment without the null check, for callers that already hold a non-null instance.
   */
  public static void injectApiService(
      WalletReleaseThirdAccountDialogPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
