/*
 * Assigns the presenter field of a SettingsSecurityVerifyActivity from a provider, either via
 * injectMembers or via the static injectPresenter.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSecurityVerifyActivity_MembersInjector implements MembersInjector<SettingsSecurityVerifyActivity> {
  private final Provider<SettingsSecurityVerifyPresenter> presenterProvider;

  public SettingsSecurityVerifyActivity_MembersInjector(Provider<SettingsSecurityVerifyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSecurityVerifyActivity> create(Provider<SettingsSecurityVerifyPresenter> presenterProvider) {
    return new SettingsSecurityVerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSecurityVerifyActivity instance) {
    // Null targets are rejected with an explicit message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment with no null check, so a null activity throws at the field write.
   */
  public static void injectPresenter(
      SettingsSecurityVerifyActivity instance, Provider<SettingsSecurityVerifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
