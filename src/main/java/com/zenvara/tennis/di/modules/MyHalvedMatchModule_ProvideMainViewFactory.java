/*
 * Supplies MyHalvedMatchContract.View, from the mymatch view package, by calling
 * MyHalvedMatchModule with a null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.MyHalvedMatchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHalvedMatchModule_ProvideMainViewFactory implements Factory<MyHalvedMatchContract.View> {
  private final MyHalvedMatchModule module;

  public MyHalvedMatchModule_ProvideMainViewFactory(MyHalvedMatchModule module) {
    this.module = module;
  }

  /**
   * Each get() is a fresh call to the module, with no caching here; a null result throws
   * NullPointerException.
   */
  @Override
  public MyHalvedMatchContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyHalvedMatchContract.View> create(MyHalvedMatchModule module) {
    return new MyHalvedMatchModule_ProvideMainViewFactory(module);
  }
}
