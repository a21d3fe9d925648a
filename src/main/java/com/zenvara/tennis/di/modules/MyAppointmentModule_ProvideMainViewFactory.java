/*
 * Forwards requests for MyAppointmentContract.View to MyAppointmentModule and refuses a null view.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppointmentModule_ProvideMainViewFactory implements Factory<MyAppointmentContract.View> {
  private final MyAppointmentModule module;

  public MyAppointmentModule_ProvideMainViewFactory(MyAppointmentModule module) {
    this.module = module;
  }

  /**
   * The module is called once per get(); a null result ends in NullPointerException carrying the
   * message below, so no null view reaches the caller.
   */
  @Override
  public MyAppointmentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAppointmentContract.View> create(MyAppointmentModule module) {
    return new MyAppointmentModule_ProvideMainViewFactory(module);
  }
}
