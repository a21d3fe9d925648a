/*
 * Supplies MyAppointmentBookingContract.View by delegating to
 * MyAppointmentBookingModule.provideMainView(), with a null check on the way out.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentBookingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppointmentBookingModule_ProvideMainViewFactory implements Factory<MyAppointmentBookingContract.View> {
  private final MyAppointmentBookingModule module;

  public MyAppointmentBookingModule_ProvideMainViewFactory(MyAppointmentBookingModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, since this class keeps no instance; if the module returns
   * null, checkNotNull throws NullPointerException instead of passing the null on.
   */
  @Override
  public MyAppointmentBookingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAppointmentBookingContract.View> create(MyAppointmentBookingModule module) {
    return new MyAppointmentBookingModule_ProvideMainViewFactory(module);
  }
}
