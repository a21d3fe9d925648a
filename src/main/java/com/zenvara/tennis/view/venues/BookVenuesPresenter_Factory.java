/*
 * Builds a new BookVenuesPresenter on each get() call from a view and an ApiService taken from its
 * two providers. create is a static shorthand for the constructor.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookVenuesPresenter_Factory implements Factory<BookVenuesPresenter> {
  private final Provider<BookVenuesContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public BookVenuesPresenter_Factory(Provider<BookVenuesContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BookVenuesPresenter get() {
    // Provider values are fetched in constructor argument order: the view first, then the API
    // service.
    return new BookVenuesPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<BookVenuesPresenter> create(Provider<BookVenuesContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new BookVenuesPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
