/*
 * Fills the presenter field of MyAppointmentBookingActivity from a Provider, through either the
 * instance method or the static helper.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentBookingActivity_MembersInjector implements MembersInjector<MyAppointmentBookingActivity> {
  private final Provider<MyAppointmentBookingPresenter> presenterProvider;

  public MyAppointmentBookingActivity_MembersInjector(
      Provider<MyAppointmentBookingPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAppointmentBookingActivity> create(
      Provider<MyAppointmentBookingPresenter> presenterProvider) {  
      return new MyAppointmentBookingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAppointmentBookingActivity instance) {  
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection. Whether that returns a shared instance depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyAppointmentBookingActivity instance, Provider<MyAppointmentBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
