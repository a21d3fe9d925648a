/*
 * Wraps SettingsValidCodeVerifyDialogPresenterModule in a Dagger Factory for
 * SettingsValidCodeVerifyDialogContract.View. The factory keeps one module reference, and each get
 * call re-reads the module's view through its provide method, so the view stored at construction
 * is returned unchanged every time.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsValidCodeVerifyDialogPresenterModule_ProvideSettingsValidCodeVerifyDialogContractViewFactory implements Factory<SettingsValidCodeVerifyDialogContract.View> {
  /**
   * Set once in the constructor and never replaced, so the factory always reads from the same
   * module.
   */
  private final SettingsValidCodeVerifyDialogPresenterModule module;

  public SettingsValidCodeVerifyDialogPresenterModule_ProvideSettingsValidCodeVerifyDialogContractViewFactory(SettingsValidCodeVerifyDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsValidCodeVerifyDialogContract.View get() {
    // checkNotNull turns a null view into a NullPointerException carrying the message shown, so
    // injection fails rather than passing null on.
    return Preconditions.checkNotNull(module.provideSettingsValidCodeVerifyDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsValidCodeVerifyDialogContract.View> create(SettingsValidCodeVerifyDialogPresenterModule module) {
    return new SettingsValidCodeVerifyDialogPresenterModule_ProvideSettingsValidCodeVerifyDialogContractViewFactory(module);
  }

  /** Proxies {@link SettingsValidCodeVerifyDialogPresenterModule#provideSettingsValidCodeVerifyDialogContractView()}. */
  public static SettingsValidCodeVerifyDialogContract.View proxyProvideSettingsValidCodeVerifyDialogContractView(SettingsValidCodeVerifyDialogPresenterModule instance) {
    // Unlike get, returns whatever the module holds, including null.
    return instance.provideSettingsValidCodeVerifyDialogContractView();
  }
}
