/*
 * Dagger factory that builds a MyHalvedMatchPresenter from a view provider and an ApiService
 * provider. create() is the static entry point that wires the two providers in.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHalvedMatchPresenter_Factory implements Factory<MyHalvedMatchPresenter> {
  private final Provider<MyHalvedMatchContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MyHalvedMatchPresenter_Factory(Provider<MyHalvedMatchContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
  
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Nothing is cached: every call asks both providers again and returns a new presenter.
   */
  @Override public MyHalvedMatchPresenter get() {
    return new MyHalvedMatchPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MyHalvedMatchPresenter> create(Provider<MyHalvedMatchContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {  
    return new MyHalvedMatchPresenter_Factory(viewProvider, apiServiceProvider);
  }

}
