/*
 * Dagger members injector that fills the package-visible presenter field of
 * MyParticipationAppointmentFragment with a fresh value from its provider.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyParticipationAppointmentFragment_MembersInjector implements MembersInjector<MyParticipationAppointmentFragment> {
  private final Provider<MyAppointmentPresenter> presenterProvider;

  public MyParticipationAppointmentFragment_MembersInjector(
      Provider<MyAppointmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyParticipationAppointmentFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyParticipationAppointmentFragment> create(
      Provider<MyAppointmentPresenter> presenterProvider) {
    return new MyParticipationAppointmentFragment_MembersInjector(presenterProvider);
  }

  /**
   * Static form that performs the same assignment without the null check.
   */
  public static void injectPresenter(
      MyParticipationAppointmentFragment instance,
      Provider<MyAppointmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
