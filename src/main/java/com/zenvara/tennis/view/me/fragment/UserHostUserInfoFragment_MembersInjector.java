/*
 * Assigns the presenter field of a UserHostUserInfoFragment from a Provider, either through the
 * MembersInjector interface or through the static injectPresenter helper. The field is
 * package-private, so this class can write to it directly from the same package.
 */
package com.zenvara.tennis.view.me.fragment;

import com.zenvara.tennis.view.me.UserHostUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostUserInfoFragment_MembersInjector implements MembersInjector<UserHostUserInfoFragment> {
  private final Provider<UserHostUserInfoPresenter> presenterProvider;

  public UserHostUserInfoFragment_MembersInjector(Provider<UserHostUserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserHostUserInfoFragment> create(
      Provider<UserHostUserInfoPresenter> presenterProvider) {
    return new UserHostUserInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserHostUserInfoFragment instance) {
    // A null fragment is rejected at once with a clear NullPointerException message, before the
    // provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UserHostUserInfoFragment instance,
      Provider<UserHostUserInfoPresenter> presenterProvider) {
    // Each call asks the provider again, so whether the same presenter comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
