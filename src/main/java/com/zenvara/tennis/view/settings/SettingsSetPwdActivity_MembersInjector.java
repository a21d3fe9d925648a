/*
 * Assigns the presenter field of an existing SettingsSetPwdActivity from a SettingsSetPwdPresenter
 * provider kept since construction; create is a static shortcut for the constructor.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetPwdActivity_MembersInjector implements MembersInjector<SettingsSetPwdActivity> {
  private final Provider<SettingsSetPwdPresenter> presenterProvider;

  public SettingsSetPwdActivity_MembersInjector(Provider<SettingsSetPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSetPwdActivity> create(
      Provider<SettingsSetPwdPresenter> presenterProvider) {
    return new SettingsSetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSetPwdActivity instance) {
    // A null activity throws a NullPointerException with an explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes the provider per call instead of using the stored one.
   */
  public static void injectPresenter(SettingsSetPwdActivity instance,
      Provider<SettingsSetPwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
