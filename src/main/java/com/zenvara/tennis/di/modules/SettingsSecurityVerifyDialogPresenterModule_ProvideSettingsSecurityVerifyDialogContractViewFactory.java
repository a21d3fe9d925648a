/*
 * Dagger factory that yields SettingsSecurityVerifyDialogContract.View by delegating each get to
 * the held SettingsSecurityVerifyDialogPresenterModule. It guards the module's result with a null
 * check. The static create wraps a module in a new factory, and the static proxy reaches the same
 * provider method without that guard.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSecurityVerifyDialogPresenterModule_ProvideSettingsSecurityVerifyDialogContractViewFactory implements Factory<SettingsSecurityVerifyDialogContract.View> {
  private final SettingsSecurityVerifyDialogPresenterModule module;

  public SettingsSecurityVerifyDialogPresenterModule_ProvideSettingsSecurityVerifyDialogContractViewFactory(SettingsSecurityVerifyDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSecurityVerifyDialogContract.View get() {
    // When the module's stored view is null, this throws a NullPointerException carrying the
    // message below rather than returning null to the injection site.
    return Preconditions.checkNotNull(
        module.provideSettingsSecurityVerifyDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSecurityVerifyDialogContract.View> create(SettingsSecurityVerifyDialogPresenterModule module) {
    return new SettingsSecurityVerifyDialogPresenterModule_ProvideSettingsSecurityVerifyDialogContractViewFactory(module);
  }

  /** Proxies {@link SettingsSecurityVerifyDialogPresenterModule#provideSettingsSecurityVerifyDialogContractView()}. */
  public static SettingsSecurityVerifyDialogContract.View proxyProvideSettingsSecurityVerifyDialogContractView(SettingsSecurityVerifyDialogPresenterModule instance) {
    // Delegates straight to the module; a null view here is returned without the check that get
    // performs.
    return instance.provideSettingsSecurityVerifyDialogContractView();
  }
}
