/*
 * Forwards each request for MyBookingContract.View to MyBookingModule, throwing if the module
 * gives null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyBookingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBookingModule_ProvideMainViewFactory implements Factory<MyBookingContract.View> {
  private final MyBookingModule module;

  public MyBookingModule_ProvideMainViewFactory(MyBookingModule module) {
    this.module = module;
  }

  /**
   * provideMainView() runs on every get(); checkNotNull throws NullPointerException with the
   * message below when it returns null.
   */
  @Override
  public MyBookingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBookingContract.View> create(MyBookingModule module) {
    return new MyBookingModule_ProvideMainViewFactory(module);
  }
}
