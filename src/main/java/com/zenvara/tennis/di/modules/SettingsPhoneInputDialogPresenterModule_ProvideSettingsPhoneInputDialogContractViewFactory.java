/*
 * Dagger factory that produces SettingsPhoneInputDialogContract.View by calling the held
 * SettingsPhoneInputDialogPresenterModule's provider method on each get. It wraps that call in a
 * null check, while the static proxy calls the module directly. The static create builds a new
 * factory around a given module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPhoneInputDialogPresenterModule_ProvideSettingsPhoneInputDialogContractViewFactory implements Factory<SettingsPhoneInputDialogContract.View> {
  private final SettingsPhoneInputDialogPresenterModule module;

  public SettingsPhoneInputDialogPresenterModule_ProvideSettingsPhoneInputDialogContractViewFactory(SettingsPhoneInputDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsPhoneInputDialogContract.View get() {
    // A null view from the module causes a NullPointerException with the message below instead of
    // a null result.
    return Preconditions.checkNotNull(
        module.provideSettingsPhoneInputDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPhoneInputDialogContract.View> create(SettingsPhoneInputDialogPresenterModule module) {
    return new SettingsPhoneInputDialogPresenterModule_ProvideSettingsPhoneInputDialogContractViewFactory(module);
  }

  /** Proxies {@link SettingsPhoneInputDialogPresenterModule#provideSettingsPhoneInputDialogContractView()}. */
  public static SettingsPhoneInputDialogContract.View proxyProvideSettingsPhoneInputDialogContractView(SettingsPhoneInputDialogPresenterModule instance) {
    // No null check is applied on this path, unlike get, so a null view stored in the module comes
    // back unchanged.
    return instance.provideSettingsPhoneInputDialogContractView();
  }
}
