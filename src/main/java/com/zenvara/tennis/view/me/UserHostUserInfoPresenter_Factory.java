/*
 * Produces UserHostUserInfoPresenter objects for Dagger. get() takes the view from viewProvider,
 * passes it to the constructor, then lets the members injector set apiService, and returns the
 * filled-in object. create() is a static shortcut that wraps the same two collaborators.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHostUserInfoPresenter_Factory implements Factory<UserHostUserInfoPresenter> {
  private final MembersInjector<UserHostUserInfoPresenter> userHostUserInfoPresenterMembersInjector;

  private final Provider<UserHostUserInfoContract.View> viewProvider;

  public UserHostUserInfoPresenter_Factory(
      MembersInjector<UserHostUserInfoPresenter> userHostUserInfoPresenterMembersInjector,
      Provider<UserHostUserInfoContract.View> viewProvider) {
    this.userHostUserInfoPresenterMembersInjector = userHostUserInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHostUserInfoPresenter get() {
    // Construction comes before injection, so code in the presenter's constructor cannot rely on
    // apiService; a new presenter is built on every call.
    return MembersInjectors.injectMembers(
        userHostUserInfoPresenterMembersInjector, new UserHostUserInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserHostUserInfoPresenter> create(
      MembersInjector<UserHostUserInfoPresenter> userHostUserInfoPresenterMembersInjector,
      Provider<UserHostUserInfoContract.View> viewProvider) {
    return new UserHostUserInfoPresenter_Factory(userHostUserInfoPresenterMembersInjector, viewProvider);
  }
}
