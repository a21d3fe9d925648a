/*
 * Assigns the activity's presenter and modelService fields from two Providers. injectMembers sets
 * both in one call, presenter first, while the static injectPresenter and injectModelService
 * helpers each set a single field. Every path calls get on its provider at injection time, so the
 * activity receives whatever instance that provider returns then.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetSecurityActivity_MembersInjector
    implements MembersInjector<SettingsSetSecurityActivity> {
  private final Provider<SettingsSetSecurityPresenter> presenterProvider;

  private final Provider<SettingsSetSecurityModelService> modelServiceProvider;

  public SettingsSetSecurityActivity_MembersInjector(
      Provider<SettingsSetSecurityPresenter> presenterProvider,
      Provider<SettingsSetSecurityModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<SettingsSetSecurityActivity> create(
      Provider<SettingsSetSecurityPresenter> presenterProvider,
      Provider<SettingsSetSecurityModelService> modelServiceProvider) {
    return new SettingsSetSecurityActivity_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSetSecurityActivity instance) {
    // A null activity is rejected before either provider is read, so neither get call runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Unlike injectMembers, neither static helper checks the instance for null.
   */
  public static void injectPresenter(SettingsSetSecurityActivity instance,
      Provider<SettingsSetSecurityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(SettingsSetSecurityActivity instance,
      Provider<SettingsSetSecurityModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
