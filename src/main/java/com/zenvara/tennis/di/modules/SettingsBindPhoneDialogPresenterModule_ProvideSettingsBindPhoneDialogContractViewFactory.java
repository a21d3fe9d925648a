/*
 * Dagger factory that supplies SettingsBindPhoneDialogContract.View by asking the held
 * SettingsBindPhoneDialogPresenterModule for its view on every get. It adds a null check on top of
 * the module's plain getter, and it offers a static create that wraps a module in a new factory.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsBindPhoneDialogPresenterModule_ProvideSettingsBindPhoneDialogContractViewFactory implements Factory<SettingsBindPhoneDialogContract.View> {
  private final SettingsBindPhoneDialogPresenterModule module;

  public SettingsBindPhoneDialogPresenterModule_ProvideSettingsBindPhoneDialogContractViewFactory(SettingsBindPhoneDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsBindPhoneDialogContract.View get() {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers never receive a null view from get.
    return Preconditions.checkNotNull(
        module.provideSettingsBindPhoneDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsBindPhoneDialogContract.View> create(SettingsBindPhoneDialogPresenterModule module) {
    return new SettingsBindPhoneDialogPresenterModule_ProvideSettingsBindPhoneDialogContractViewFactory(module);
  }

  /** Proxies {@link SettingsBindPhoneDialogPresenterModule#provideSettingsBindPhoneDialogContractView()}. */
  public static SettingsBindPhoneDialogContract.View proxyProvideSettingsBindPhoneDialogContractView(SettingsBindPhoneDialogPresenterModule instance) {
    // Calls the module directly with no null check, so a null view is returned as is.
    return instance.provideSettingsBindPhoneDialogContractView();
  }
}
