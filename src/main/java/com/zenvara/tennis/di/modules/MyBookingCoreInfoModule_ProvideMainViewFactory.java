/*
 * Supplies MyBookingCoreContract.View, the view type that MyBookingCoreInfoModule provides, by
 * forwarding to that module with a null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingCoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBookingCoreInfoModule_ProvideMainViewFactory implements Factory<MyBookingCoreContract.View> {
  private final MyBookingCoreInfoModule module;

  public MyBookingCoreInfoModule_ProvideMainViewFactory(MyBookingCoreInfoModule module) {
    this.module = module;
  }

  /**
   * Every get() reaches provideMainView() afresh; a null there throws NullPointerException with
   * the message below.
   */
  @Override
  public MyBookingCoreContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with this module.
   */
  public static Factory<MyBookingCoreContract.View> create(MyBookingCoreInfoModule module) {
    return new MyBookingCoreInfoModule_ProvideMainViewFactory(module);
  }
}
