/*
 * Dagger factory that resolves SettingContract.View by delegating to the held
 * SettingPresenterModule, so each get returns the view that was stored in the module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingPresenterModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
  private final SettingPresenterModule module;

  public SettingPresenterModule_ProvideSettingContractViewFactory(SettingPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // A null view stored in the module surfaces here as a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingPresenterModule module) {
    return new SettingPresenterModule_ProvideSettingContractViewFactory(module);
  }

  /** Proxies {@link SettingPresenterModule#provideSettingContractView()}. */
  public static SettingContract.View proxyProvideSettingContractView(SettingPresenterModule instance) {
    // This static route calls the module directly and skips the null check that get performs.
    return instance.provideSettingContractView();
  }
}
