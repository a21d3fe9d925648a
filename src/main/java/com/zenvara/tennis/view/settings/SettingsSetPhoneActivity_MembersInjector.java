/*
 * Assigns the presenter field of an existing SettingsSetPhoneActivity from a
 * SettingsSetPhonePresenter provider held since construction; create is a static shortcut for the
 * constructor.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetPhoneActivity_MembersInjector implements MembersInjector<SettingsSetPhoneActivity> {
  private final Provider<SettingsSetPhonePresenter> presenterProvider;

  public SettingsSetPhoneActivity_MembersInjector(Provider<SettingsSetPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSetPhoneActivity> create(
      Provider<SettingsSetPhonePresenter> presenterProvider) {
    return new SettingsSetPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSetPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so a provider that builds a new presenter per get()
    // gives each activity its own presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingsSetPhoneActivity instance,
      Provider<SettingsSetPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
