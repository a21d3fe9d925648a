/*
 * Supplies MyMatchOrderInfoContract.View by forwarding to MyMatchOrderInfoModule and checking the
 * result for null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMatchOrderInfoModule_ProvideMainViewFactory implements Factory<MyMatchOrderInfoContract.View> {
  private final MyMatchOrderInfoModule module;

  public MyMatchOrderInfoModule_ProvideMainViewFactory(MyMatchOrderInfoModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls; each get() asks the module, and a null answer throws
   * NullPointerException instead of being returned.
   */
  @Override
  public MyMatchOrderInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMatchOrderInfoContract.View> create(MyMatchOrderInfoModule module) {
    return new MyMatchOrderInfoModule_ProvideMainViewFactory(module);
  }
}
