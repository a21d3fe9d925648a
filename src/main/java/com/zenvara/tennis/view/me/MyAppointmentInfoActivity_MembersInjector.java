/*
 * Fills the presenter field of a MyAppointmentInfoActivity from a Provider for the Dagger graph.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter has no such check. Both call presenterProvider.get() once per injection.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentInfoActivity_MembersInjector implements MembersInjector<MyAppointmentInfoActivity> {
  private final Provider<MyAppointmentInfoPresenter> presenterProvider;

  public MyAppointmentInfoActivity_MembersInjector(
      Provider<MyAppointmentInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAppointmentInfoActivity> create(
      Provider<MyAppointmentInfoPresenter> presenterProvider) {
    return new MyAppointmentInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAppointmentInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so presenter has to be a non-private field of the activity in
    // this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyAppointmentInfoActivity instance,
      Provider<MyAppointmentInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
