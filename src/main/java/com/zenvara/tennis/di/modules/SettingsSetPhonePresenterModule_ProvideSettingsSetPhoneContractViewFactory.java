/*
 * Dagger factory that resolves SettingsSetPhoneContract.View by calling the held
 * SettingsSetPhonePresenterModule's provider method on every get. It adds a null check to that
 * call. The static create builds a factory around a given module, and the static proxy calls the
 * module without the check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSetPhonePresenterModule_ProvideSettingsSetPhoneContractViewFactory implements Factory<SettingsSetPhoneContract.View> {
  private final SettingsSetPhonePresenterModule module;

  public SettingsSetPhonePresenterModule_ProvideSettingsSetPhoneContractViewFactory(SettingsSetPhonePresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSetPhoneContract.View get() {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsSetPhoneContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSetPhoneContract.View> create(SettingsSetPhonePresenterModule module) {
    return new SettingsSetPhonePresenterModule_ProvideSettingsSetPhoneContractViewFactory(module);
  }

  /** Proxies {@link SettingsSetPhonePresenterModule#provideSettingsSetPhoneContractView()}. */
  public static SettingsSetPhoneContract.View proxyProvideSettingsSetPhoneContractView(SettingsSetPhonePresenterModule instance) {
    // No null check on this route, so a null view passes through as is.
    return instance.provideSettingsSetPhoneContractView();
  }
}
