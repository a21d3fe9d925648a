/*
 * Dagger members injector that sets the activity's presenter field from a provider, taking a fresh
 * value from the provider on each injection.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJoinAppointmentInfoActivity_MembersInjector
    implements MembersInjector<MyJoinAppointmentInfoActivity> {
  private final Provider<MyAppointmentBookingPresenter> presenterProvider;

  public MyJoinAppointmentInfoActivity_MembersInjector(
      Provider<MyAppointmentBookingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyJoinAppointmentInfoActivity> create(
      Provider<MyAppointmentBookingPresenter> presenterProvider) {
    return new MyJoinAppointmentInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyJoinAppointmentInfoActivity instance) {
    // Rejects a null target with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field without needing an injector instance.
   */
  public static void injectPresenter(
      MyJoinAppointmentInfoActivity instance,
      Provider<MyAppointmentBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
