/*
 * Dagger members injector that fills the activity's @Inject presenter field from a PayPresenter
 * provider. injectMembers checks for a null target first. The static injectPresenter sets the same
 * field directly without that check.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.view.pay.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayJoinAppointmentActivity_MembersInjector implements MembersInjector<PayJoinAppointmentActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public PayJoinAppointmentActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayJoinAppointmentActivity> create(Provider<PayPresenter> presenterProvider) {
    return new PayJoinAppointmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayJoinAppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider; whether that is a shared instance depends
    // on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PayJoinAppointmentActivity instance,
      Provider<PayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
