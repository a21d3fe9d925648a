/*
 * Adapts UserHostEditUserInfoPresenterModule to Dagger's Factory so the view it holds can be
 * injected. create and the constructor both just store the module; get then reads the view through
 * provideUserHostEditUserInfoContractView and refuses null, while the static proxy reads it with
 * no check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.UserHostEditUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserHostEditUserInfoPresenterModule_ProvideUserHostEditUserInfoContractViewFactory implements Factory<UserHostEditUserInfoContract.View> {
  private final UserHostEditUserInfoPresenterModule module;

  public UserHostEditUserInfoPresenterModule_ProvideUserHostEditUserInfoContractViewFactory(UserHostEditUserInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserHostEditUserInfoContract.View get() {
    // Throws NullPointerException with the shown message when the module was built with a null
    // view.
    return Preconditions.checkNotNull(module.provideUserHostEditUserInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserHostEditUserInfoContract.View> create(UserHostEditUserInfoPresenterModule module) {
    return new UserHostEditUserInfoPresenterModule_ProvideUserHostEditUserInfoContractViewFactory(module);
  }

  /** Proxies {@link UserHostEditUserInfoPresenterModule#provideUserHostEditUserInfoContractView()}. */
  public static UserHostEditUserInfoContract.View proxyProvideUserHostEditUserInfoContractView(UserHostEditUserInfoPresenterModule instance) {
    return instance.provideUserHostEditUserInfoContractView();
  }
}
