/*
 * Builds presenters for injection. Each get() creates a new MyMatchOrderInfoPresenter from
 * whatever the view and ApiService providers return at that moment, so repeated calls give
 * distinct presenters even when the providers return the same objects. The static create method is
 * a shorthand for the constructor.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMatchOrderInfoPresenter_Factory
    implements Factory<MyMatchOrderInfoPresenter> {
  private final Provider<MyMatchOrderInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyMatchOrderInfoPresenter_Factory(
      Provider<MyMatchOrderInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyMatchOrderInfoPresenter get() {
    return new MyMatchOrderInfoPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MyMatchOrderInfoPresenter> create(
      Provider<MyMatchOrderInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MyMatchOrderInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
