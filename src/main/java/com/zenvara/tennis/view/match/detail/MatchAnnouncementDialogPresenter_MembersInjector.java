/*
 * Dagger members injector that fills the dialog presenter's apiService field from its provider.
 * injectMembers throws NullPointerException for a null presenter before assigning, while the
 * static injectApiService assigns without checking. The presenter factory calls injectMembers
 * right after construction.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAnnouncementDialogPresenter_MembersInjector implements MembersInjector<MatchAnnouncementDialogPresenter> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public MatchAnnouncementDialogPresenter_MembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchAnnouncementDialogPresenter> create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new MatchAnnouncementDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchAnnouncementDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeated injection may set a different ApiService
    // depending on the provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchAnnouncementDialogPresenter instance, javax.inject.Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
