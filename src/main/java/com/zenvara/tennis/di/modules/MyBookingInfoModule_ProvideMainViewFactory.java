/*
 * Supplies MyBookingInfoContract.View by asking MyBookingInfoModule on each request and refusing
 * null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBookingInfoModule_ProvideMainViewFactory implements Factory<MyBookingInfoContract.View> {
  private final MyBookingInfoModule module;

  public MyBookingInfoModule_ProvideMainViewFactory(MyBookingInfoModule module) {
    this.module = module;
  }

  /**
   * No instance is held between calls, so repeated get() calls reach the module each time; null
   * throws NullPointerException.
   */
  @Override
  public MyBookingInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<MyBookingInfoContract.View> create(MyBookingInfoModule module) {
    return new MyBookingInfoModule_ProvideMainViewFactory(module);
  }
}
