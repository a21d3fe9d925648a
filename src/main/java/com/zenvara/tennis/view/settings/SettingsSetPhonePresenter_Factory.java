/*
 * Each get() builds a new SettingsSetPhonePresenter with the view from viewProvider, then passes
 * it through the members injector so its injected fields are set before it is returned.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsSetPhonePresenter_Factory implements Factory<SettingsSetPhonePresenter> {
  private final MembersInjector<SettingsSetPhonePresenter> settingsSetPhonePresenterMembersInjector;
  private final Provider<SettingsSetPhoneContract.View> viewProvider;

  public SettingsSetPhonePresenter_Factory(
      MembersInjector<SettingsSetPhonePresenter> settingsSetPhonePresenterMembersInjector,
      Provider<SettingsSetPhoneContract.View> viewProvider) {
    this.settingsSetPhonePresenterMembersInjector = settingsSetPhonePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsSetPhonePresenter get() {
    // Construction must come first because field injection needs an instance; the presenter is
    // only usable after both steps.
    return MembersInjectors.injectMembers(
        settingsSetPhonePresenterMembersInjector, new SettingsSetPhonePresenter(viewProvider.get()));
  }

  public static Factory<SettingsSetPhonePresenter> create(
      MembersInjector<SettingsSetPhonePresenter> settingsSetPhonePresenterMembersInjector,
      Provider<SettingsSetPhoneContract.View> viewProvider) {
    return new SettingsSetPhonePresenter_Factory(settingsSetPhonePresenterMembersInjector, viewProvider);
  }
}
