/*
 * Turns UserHostUserInfoPresenterModule into a Dagger Factory for UserHostUserInfoContract.View.
 * The factory stores the module once; each get call asks the module for its view and throws
 * NullPointerException if it is null, whereas the static proxy returns whatever the module gives,
 * null included.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHostUserInfoPresenterModule_ProvideUserHostUserInfoContractViewFactory implements Factory<UserHostUserInfoContract.View> {
  private final UserHostUserInfoPresenterModule module;

  public UserHostUserInfoPresenterModule_ProvideUserHostUserInfoContractViewFactory(UserHostUserInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserHostUserInfoContract.View get() {
    // Because the module hands back one stored reference, repeated get calls return the same view.
    return Preconditions.checkNotNull(module.provideUserHostUserInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserHostUserInfoContract.View> create(UserHostUserInfoPresenterModule module) {
    return new UserHostUserInfoPresenterModule_ProvideUserHostUserInfoContractViewFactory(module);
  }

  /** Proxies {@link UserHostUserInfoPresenterModule#provideUserHostUserInfoContractView()}. */
  public static UserHostUserInfoContract.View proxyProvideUserHostUserInfoContractView(UserHostUserInfoPresenterModule instance) {
    return instance.provideUserHostUserInfoContractView();
  }
}
