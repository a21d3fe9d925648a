/*
 * Dagger factory for UserHostUserPostPresenter. get() asks viewProvider for the view, creates the
 * presenter with it, then runs the members injector on the new instance so apiService is set
 * before the object is returned. create() wraps the same injector and provider in a new factory.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHostUserPostPresenter_Factory
    implements Factory<UserHostUserPostPresenter> {
  private final MembersInjector<UserHostUserPostPresenter> userHostUserPostPresenterMembersInjector;

  private final Provider<UserHostUserPostContract.View> viewProvider;

  public UserHostUserPostPresenter_Factory(
      MembersInjector<UserHostUserPostPresenter> userHostUserPostPresenterMembersInjector,
      Provider<UserHostUserPostContract.View> viewProvider) {
    this.userHostUserPostPresenterMembersInjector = userHostUserPostPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHostUserPostPresenter get() {
    // Injection follows construction, so apiService is null while the constructor runs; every call
    // returns a separate presenter.
    return MembersInjectors.injectMembers(
        userHostUserPostPresenterMembersInjector,
        new UserHostUserPostPresenter(viewProvider.get()));
  }

  public static Factory<UserHostUserPostPresenter> create(
      MembersInjector<UserHostUserPostPresenter> userHostUserPostPresenterMembersInjector,
      Provider<UserHostUserPostContract.View> viewProvider) {
    return new UserHostUserPostPresenter_Factory(
        userHostUserPostPresenterMembersInjector, viewProvider);
  }
}
