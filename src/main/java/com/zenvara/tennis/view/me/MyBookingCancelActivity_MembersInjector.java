/*
 * Dagger member injector that fills MyBookingCancelActivity's package-private presenter field from
 * a provider. injectMembers throws NullPointerException for a null activity and otherwise asks the
 * provider for a presenter on each call.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookingCancelActivity_MembersInjector implements MembersInjector<MyBookingCancelActivity> {
  private final Provider<MyBookingCancelPresenter> presenterProvider;

  public MyBookingCancelActivity_MembersInjector(Provider<MyBookingCancelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBookingCancelActivity> create(Provider<MyBookingCancelPresenter> presenterProvider) {
      return new MyBookingCancelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBookingCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check, so a null instance fails on the
   * field write.
   */
  public static void injectPresenter(MyBookingCancelActivity instance, Provider<MyBookingCancelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
