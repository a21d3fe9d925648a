/*
 * Supplies MyBookingCancelContract.View from MyBookingCancelModule, checking the module's result
 * for null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBookingCancelModule_ProvideMainViewFactory implements Factory<MyBookingCancelContract.View> {
  /**
   * The module passed in is kept as is and is the only source of views.
   */
  private final MyBookingCancelModule module;

  public MyBookingCancelModule_ProvideMainViewFactory(MyBookingCancelModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached; each get() calls provideMainView() and throws NullPointerException if it
   * returns null.
   */
  @Override
  public MyBookingCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBookingCancelContract.View> create(MyBookingCancelModule module) {
    return new MyBookingCancelModule_ProvideMainViewFactory(module);
  }
}
