/*
 * Dagger member injector for MyBookingCoreInfoActivity: it writes a presenter from the provider
 * into the screen's package-private presenter field. injectMembers throws NullPointerException for
 * a null activity and otherwise asks the provider on each call; the static injectPresenter assigns
 * the same way without the null check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookingCoreInfoActivity_MembersInjector implements MembersInjector<MyBookingCoreInfoActivity> {
  private final Provider<MyBookingCoreInfoPresenter> presenterProvider;

  public MyBookingCoreInfoActivity_MembersInjector(Provider<MyBookingCoreInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBookingCoreInfoActivity> create(Provider<MyBookingCoreInfoPresenter> presenterProvider) {
      return new MyBookingCoreInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBookingCoreInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyBookingCoreInfoActivity instance, Provider<MyBookingCoreInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
