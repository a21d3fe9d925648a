/*
 * Hands out the MinePageContract.View supplied by MinePageModule, asking the module on each
 * request and rejecting a null result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MinePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePageModule_ProvideMainViewFactory implements Factory<MinePageContract.View> {
  private final MinePageModule module;

  public MinePageModule_ProvideMainViewFactory(MinePageModule module) {
    this.module = module;
  }

  /**
   * No copy is cached here, so each get() calls provideMainView() again; a null return throws
   * NullPointerException with the message below.
   */
  @Override
  public MinePageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MinePageContract.View> create(MinePageModule module) {
    return new MinePageModule_ProvideMainViewFactory(module);
  }
}
