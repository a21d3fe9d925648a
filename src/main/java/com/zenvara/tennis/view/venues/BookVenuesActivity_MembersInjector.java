/*
 * Fills the presenter field of a BookVenuesActivity from a Provider. create wraps the provider in
 * an injector whose injectMembers rejects a null activity and then assigns a new provider result.
 * The static injectBookVenuesPresenter does the same assignment without the null check.
 */
package com.zenvara.tennis.view.venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookVenuesActivity_MembersInjector implements MembersInjector<BookVenuesActivity> {
  /**
   * get() is called once per injection, so each activity receives whatever the provider returns at
   * that moment.
   */
  private final Provider<BookVenuesPresenter> bookVenuesPresenterProvider;

  public BookVenuesActivity_MembersInjector(
      Provider<BookVenuesPresenter> bookVenuesPresenterProvider) {
    this.bookVenuesPresenterProvider = bookVenuesPresenterProvider;
  }

  public static MembersInjector<BookVenuesActivity> create(
      Provider<BookVenuesPresenter> bookVenuesPresenterProvider) {
    return new BookVenuesActivity_MembersInjector(bookVenuesPresenterProvider);
  }

  @Override
  public void injectMembers(BookVenuesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookVenuesPresenter = bookVenuesPresenterProvider.get();
  }

  public static void injectBookVenuesPresenter(BookVenuesActivity instance,
      Provider<BookVenuesPresenter> bookVenuesPresenterProvider) {
    instance.bookVenuesPresenter = bookVenuesPresenterProvider.get();
  }
}
