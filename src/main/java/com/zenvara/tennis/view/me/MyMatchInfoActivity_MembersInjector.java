/*
 * Sets MyMatchInfoActivity's package-visible presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, and the static injectPresenter does the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMatchInfoActivity_MembersInjector implements MembersInjector<MyMatchInfoActivity> {
  private final Provider<MyMatchInfoPresenter> presenterProvider;

  public MyMatchInfoActivity_MembersInjector(Provider<MyMatchInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMatchInfoActivity> create(
      Provider<MyMatchInfoPresenter> presenterProvider) {
    return new MyMatchInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMatchInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever instance the provider hands out at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyMatchInfoActivity instance, Provider<MyMatchInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
