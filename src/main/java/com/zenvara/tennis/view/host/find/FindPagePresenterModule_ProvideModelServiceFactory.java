/*
 * Supplies FindPageModelService by delegating to FindPagePresenterModule. The module builds a new
 * service on each call, so every get returns a fresh instance rather than a shared one.
 */
package com.zenvara.tennis.view.host.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPagePresenterModule_ProvideModelServiceFactory
    implements Factory<FindPageModelService> {
  private final FindPagePresenterModule module;

  public FindPagePresenterModule_ProvideModelServiceFactory(FindPagePresenterModule module) {
    this.module = module;
  }

  @Override
  public FindPageModelService get() {
    // A null result is refused with the message below. The static proxy further down skips this
    // check.
    return Preconditions.checkNotNull(
        module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPageModelService> create(FindPagePresenterModule module) {
    return new FindPagePresenterModule_ProvideModelServiceFactory(module);
  }

  /** Proxies {@link FindPagePresenterModule#provideModelService()}. */
  public static FindPageModelService proxyProvideModelService(FindPagePresenterModule instance) {
    return instance.provideModelService();
  }
}
