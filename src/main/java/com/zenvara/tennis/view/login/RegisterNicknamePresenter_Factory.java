/*
 * Dagger factory for RegisterNicknamePresenter. get() pulls the view and the ApiService from their
 * providers and builds a new presenter on every call through the presenter's @Inject constructor.
 * create() is the static way to wrap the two providers in this factory.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNicknamePresenter_Factory implements Factory<RegisterNicknamePresenter> {
  private final Provider<RegisterNicknameContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterNicknamePresenter_Factory(
      Provider<RegisterNicknameContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterNicknamePresenter get() {
    return new RegisterNicknamePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RegisterNicknamePresenter> create(
      Provider<RegisterNicknameContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterNicknamePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
