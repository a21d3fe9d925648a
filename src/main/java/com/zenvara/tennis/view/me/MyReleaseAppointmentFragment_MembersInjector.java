/*
 * Sets the presenter field of a MyReleaseAppointmentFragment from a provider when Dagger injects
 * it.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReleaseAppointmentFragment_MembersInjector
    implements MembersInjector<MyReleaseAppointmentFragment> {
  private final Provider<MyAppointmentPresenter> presenterProvider;

  public MyReleaseAppointmentFragment_MembersInjector(
      Provider<MyAppointmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyReleaseAppointmentFragment> create(
      Provider<MyAppointmentPresenter> presenterProvider) {
    return new MyReleaseAppointmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyReleaseAppointmentFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which only works because this class shares the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails on the field write instead.
   */
  public static void injectPresenter(
      MyReleaseAppointmentFragment instance, Provider<MyAppointmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
