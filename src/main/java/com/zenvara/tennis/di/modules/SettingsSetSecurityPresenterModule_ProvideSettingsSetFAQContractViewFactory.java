/*
 * Exposes the SettingsSetSecurityContract.View held by SettingsSetSecurityPresenterModule as a
 * Dagger Factory, reading it through the module's provideSettingsSetFAQContractView method. get
 * returns the same view instance on every call because the module stores one reference.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetSecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSetSecurityPresenterModule_ProvideSettingsSetFAQContractViewFactory implements Factory<SettingsSetSecurityContract.View> {
  private final SettingsSetSecurityPresenterModule module;

  public SettingsSetSecurityPresenterModule_ProvideSettingsSetFAQContractViewFactory(SettingsSetSecurityPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSetSecurityContract.View get() {
    // A module built with a null view fails here with NullPointerException, at injection time
    // rather than when the module was constructed.
    return Preconditions.checkNotNull(module.provideSettingsSetFAQContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSetSecurityContract.View> create(SettingsSetSecurityPresenterModule module) {
    return new SettingsSetSecurityPresenterModule_ProvideSettingsSetFAQContractViewFactory(module);
  }

  /** Proxies {@link SettingsSetSecurityPresenterModule#provideSettingsSetFAQContractView()}. */
  public static SettingsSetSecurityContract.View proxyProvideSettingsSetFAQContractView(SettingsSetSecurityPresenterModule instance) {
    // Returns the module's view as is, null included, because this path skips the check in get.
    return instance.provideSettingsSetFAQContractView();
  }
}
