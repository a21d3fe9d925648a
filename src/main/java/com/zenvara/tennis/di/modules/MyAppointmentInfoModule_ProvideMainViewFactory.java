/*
 * Supplies MyAppointmentInfoContract.View from MyAppointmentInfoModule, with one module call per
 * request and null refused.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyAppointmentInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppointmentInfoModule_ProvideMainViewFactory implements Factory<MyAppointmentInfoContract.View> {
  private final MyAppointmentInfoModule module;

  public MyAppointmentInfoModule_ProvideMainViewFactory(MyAppointmentInfoModule module) {
    this.module = module;
  }

  /**
   * Whether two get() calls yield the same view is up to provideMainView(); this class only
   * forwards the call and throws NullPointerException on null.
   */
  @Override
  public MyAppointmentInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, equal to calling the constructor.
   */
  public static Factory<MyAppointmentInfoContract.View> create(MyAppointmentInfoModule module) {
    return new MyAppointmentInfoModule_ProvideMainViewFactory(module);
  }
}
