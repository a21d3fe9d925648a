/*
 * Supplies the UserHostContract.View held by UserHostPresenterModule to Dagger through the Factory
 * interface. get calls the module each time and throws NullPointerException if the view is null;
 * the static proxy calls the module directly and returns null unchecked.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHostPresenterModule_ProvideUserHostContractViewFactory implements Factory<UserHostContract.View> {
  private final UserHostPresenterModule module;

  public UserHostPresenterModule_ProvideUserHostContractViewFactory(UserHostPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserHostContract.View get() {
    return Preconditions.checkNotNull(module.provideUserHostContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; returns a new factory per call.
   */
  public static Factory<UserHostContract.View> create(UserHostPresenterModule module) {
    return new UserHostPresenterModule_ProvideUserHostContractViewFactory(module);
  }

  /** Proxies {@link UserHostPresenterModule#provideUserHostContractView()}. */
  public static UserHostContract.View proxyProvideUserHostContractView(UserHostPresenterModule instance) {
    return instance.provideUserHostContractView();
  }
}
