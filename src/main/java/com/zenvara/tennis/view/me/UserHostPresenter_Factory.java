package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for UserHostPresenter. get() pulls a view from viewProvider, constructs the
 * presenter with it, then passes the new object through the members injector so its apiService
 * field is filled before it is handed back.
 */
public final class UserHostPresenter_Factory implements Factory<UserHostPresenter> {
  private final MembersInjector<UserHostPresenter> userHostPresenterMembersInjector;

  private final Provider<UserHostContract.View> viewProvider;

  public UserHostPresenter_Factory(
      MembersInjector<UserHostPresenter> userHostPresenterMembersInjector,
      Provider<UserHostContract.View> viewProvider) {
    this.userHostPresenterMembersInjector = userHostPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHostPresenter get() {
    // Each call yields a new presenter, and apiService is absent during the constructor, which is
    // why the constructor only stores the view.
    return MembersInjectors.injectMembers(
        userHostPresenterMembersInjector, new UserHostPresenter(viewProvider.get()));
  }

  public static Factory<UserHostPresenter> create(
      MembersInjector<UserHostPresenter> userHostPresenterMembersInjector,
      Provider<UserHostContract.View> viewProvider) {
    return new UserHostPresenter_Factory(userHostPresenterMembersInjector, viewProvider);
  }
}
