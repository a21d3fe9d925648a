/*
 * Dagger Factory for MainFirstContract.View that asks MainFirstModule.provideMainView() on each
 * get() and caches nothing.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.host.MainFirstContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFirstModule_ProvideMainViewFactory implements Factory<MainFirstContract.View> {
  private final MainFirstModule module;

  public MainFirstModule_ProvideMainViewFactory(MainFirstModule module) {
    this.module = module;
  }

  @Override
  public MainFirstContract.View get() {
    // Throws NullPointerException carrying this message if the module hands back null.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainFirstContract.View> create(MainFirstModule module) {
    return new MainFirstModule_ProvideMainViewFactory(module);
  }
}
