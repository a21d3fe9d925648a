/*
 * Assigns a MyXiaomaPresenter's apiService from apiServiceProvider, either through the
 * injectMembers override the factory calls or through the static injectApiService helper.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyXiaomaPresenter_MembersInjector
    implements MembersInjector<MyXiaomaPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MyXiaomaPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyXiaomaPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyXiaomaPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyXiaomaPresenter instance) {
    // A null target fails at once with an explicit message; the static helper below makes no such
    // check and simply writes the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MyXiaomaPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
