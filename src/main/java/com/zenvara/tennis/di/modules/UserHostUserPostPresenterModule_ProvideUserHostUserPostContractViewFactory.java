/*
 * Wraps UserHostUserPostPresenterModule in a Dagger Factory that yields its
 * UserHostUserPostContract.View. get delegates to provideUserHostUserPostContractView on every
 * call and fails with NullPointerException on a null view; create is a static shorthand for the
 * constructor, and the proxy bypasses the null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostUserPostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHostUserPostPresenterModule_ProvideUserHostUserPostContractViewFactory implements Factory<UserHostUserPostContract.View> {
  /**
   * Final, so a factory stays tied to the module it was built with.
   */
  private final UserHostUserPostPresenterModule module;

  public UserHostUserPostPresenterModule_ProvideUserHostUserPostContractViewFactory(UserHostUserPostPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserHostUserPostContract.View get() {
    return Preconditions.checkNotNull(module.provideUserHostUserPostContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserHostUserPostContract.View> create(UserHostUserPostPresenterModule module) {
    return new UserHostUserPostPresenterModule_ProvideUserHostUserPostContractViewFactory(module);
  }

  /** Proxies {@link UserHostUserPostPresenterModule#provideUserHostUserPostContractView()}. */
  public static UserHostUserPostContract.View proxyProvideUserHostUserPostContractView(UserHostUserPostPresenterModule instance) {
    return instance.provideUserHostUserPostContractView();
  }
}
