/*
 * Dagger factory that obtains the sign-screen view from the wrapped module. get() fails with a
 * NullPointerException carrying the message shown if the module returns null, while the static
 * proxy returns the module's value unchecked.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingSignPresenterModule_ProvideTeachingSignContractViewFactory
    implements Factory<TeachingSignContract.View> {
  private final TeachingSignPresenterModule module;

  public TeachingSignPresenterModule_ProvideTeachingSignContractViewFactory(
      TeachingSignPresenterModule module) {
    this.module = module;
  }

  @Override
  public TeachingSignContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTeachingSignContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory object.
   */
  public static Factory<TeachingSignContract.View> create(TeachingSignPresenterModule module) {
    return new TeachingSignPresenterModule_ProvideTeachingSignContractViewFactory(module);
  }

  /** Proxies {@link TeachingSignPresenterModule#provideTeachingSignContractView()}. */
  public static TeachingSignContract.View proxyProvideTeachingSignContractView(
      TeachingSignPresenterModule instance) {
    return instance.provideTeachingSignContractView();
  }
}
