/*
 * Supplies MyLearnContract.View from MyLearnModule, refusing a null view.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyLearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLearnModule_ProvideMainViewFactory implements Factory<MyLearnContract.View> {
  private final MyLearnModule module;

  public MyLearnModule_ProvideMainViewFactory(MyLearnModule module) {
    this.module = module;
  }

  /**
   * Calls provideMainView() every time get() runs; a null return throws NullPointerException
   * carrying the message below.
   */
  @Override
  public MyLearnContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<MyLearnContract.View> create(MyLearnModule module) {
    return new MyLearnModule_ProvideMainViewFactory(module);
  }
}
