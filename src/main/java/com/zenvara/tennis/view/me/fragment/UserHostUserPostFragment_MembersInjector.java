/*
 * Assigns the postPresenter field of a UserHostUserPostFragment from a Provider, either through
 * the MembersInjector interface or through the static injectPostPresenter helper. It writes the
 * package-private field directly.
 */
package com.zenvara.tennis.view.me.fragment;

import com.zenvara.tennis.view.me.UserHostUserPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostUserPostFragment_MembersInjector implements MembersInjector<UserHostUserPostFragment> {
  private final Provider<UserHostUserPostPresenter> postPresenterProvider;

  public UserHostUserPostFragment_MembersInjector(
      Provider<UserHostUserPostPresenter> postPresenterProvider) {
    this.postPresenterProvider = postPresenterProvider;
  }

  public static MembersInjector<UserHostUserPostFragment> create(
      Provider<UserHostUserPostPresenter> postPresenterProvider) {
    return new UserHostUserPostFragment_MembersInjector(postPresenterProvider);
  }

  @Override
  public void injectMembers(UserHostUserPostFragment instance) {
    // A null fragment is rejected with a clear NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.postPresenter = postPresenterProvider.get();
  }

  public static void injectPostPresenter(UserHostUserPostFragment instance,
      Provider<UserHostUserPostPresenter> postPresenterProvider) {
    // The provider is asked again on every call, so how many presenter instances exist depends on
    // how it is scoped.
    instance.postPresenter = postPresenterProvider.get();
  }
}
