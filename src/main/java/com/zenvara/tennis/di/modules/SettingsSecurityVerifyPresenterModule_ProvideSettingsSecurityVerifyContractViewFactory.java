/*
 * Dagger factory that supplies SettingsSecurityVerifyContract.View by asking the held
 * SettingsSecurityVerifyPresenterModule for its view on every get. The module's result passes
 * through a null check there. The static create wraps a module in a new factory, and the static
 * proxy calls the module's method without that check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSecurityVerifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSecurityVerifyPresenterModule_ProvideSettingsSecurityVerifyContractViewFactory implements Factory<SettingsSecurityVerifyContract.View> {
  private final SettingsSecurityVerifyPresenterModule module;

  public SettingsSecurityVerifyPresenterModule_ProvideSettingsSecurityVerifyContractViewFactory(SettingsSecurityVerifyPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSecurityVerifyContract.View get() {
    // A module constructed with a null view makes this throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSettingsSecurityVerifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSecurityVerifyContract.View> create(SettingsSecurityVerifyPresenterModule module) {
    return new SettingsSecurityVerifyPresenterModule_ProvideSettingsSecurityVerifyContractViewFactory(module);
  }

  /** Proxies {@link SettingsSecurityVerifyPresenterModule#provideSettingsSecurityVerifyContractView()}. */
  public static SettingsSecurityVerifyContract.View proxyProvideSettingsSecurityVerifyContractView(SettingsSecurityVerifyPresenterModule instance) {
    // Bypasses the null check in get, so whatever the module holds, including null, is returned.
    return instance.provideSettingsSecurityVerifyContractView();
  }
}
