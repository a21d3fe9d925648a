/*
 * Adapts SettingsSetPwdPresenterModule to Dagger's Factory interface so the
 * SettingsSetPwdContract.View the module holds can be injected. create wraps one module instance,
 * get asks that module on each call and rejects null, and the static proxy calls the module method
 * directly without that check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSetPwdPresenterModule_ProvideSettingsSetPwdContractViewFactory implements Factory<SettingsSetPwdContract.View> {
  /**
   * The module that every get call delegates to; fixed at construction.
   */
  private final SettingsSetPwdPresenterModule module;

  public SettingsSetPwdPresenterModule_ProvideSettingsSetPwdContractViewFactory(SettingsSetPwdPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSetPwdContract.View get() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message shown instead of passing null on.
    return Preconditions.checkNotNull(module.provideSettingsSetPwdContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsSetPwdContract.View> create(SettingsSetPwdPresenterModule module) {
    return new SettingsSetPwdPresenterModule_ProvideSettingsSetPwdContractViewFactory(module);
  }

  /** Proxies {@link SettingsSetPwdPresenterModule#provideSettingsSetPwdContractView()}. */
  public static SettingsSetPwdContract.View proxyProvideSettingsSetPwdContractView(SettingsSetPwdPresenterModule instance) {
    return instance.provideSettingsSetPwdContractView();
  }
}
