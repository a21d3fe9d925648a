/*
 * Lets Dagger obtain a SettingsSetSecurityModelService through
 * SettingsSetSecurityPresenterModule.provideModelService. get delegates to the module each time,
 * so every call yields a newly constructed service, and a null result is turned into a
 * NullPointerException. The static proxy calls the same method with no null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.settings.SettingsSetSecurityModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSetSecurityPresenterModule_ProvideModelServiceFactory implements Factory<SettingsSetSecurityModelService> {
  private final SettingsSetSecurityPresenterModule module;

  public SettingsSetSecurityPresenterModule_ProvideModelServiceFactory(SettingsSetSecurityPresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingsSetSecurityModelService get() {
    return Preconditions.checkNotNull(module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module; no service is built until get is called.
   */
  public static Factory<SettingsSetSecurityModelService> create(SettingsSetSecurityPresenterModule module) {
    return new SettingsSetSecurityPresenterModule_ProvideModelServiceFactory(module);
  }

  /** Proxies {@link SettingsSetSecurityPresenterModule#provideModelService()}. */
  public static SettingsSetSecurityModelService proxyProvideModelService(SettingsSetSecurityPresenterModule instance) {
    return instance.provideModelService();
  }
}
