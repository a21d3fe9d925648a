/*
 * Each get() constructs a SettingsSetPwdPresenter around the view from viewProvider, then runs it
 * through the members injector so its injected fields are set before it is returned.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsSetPwdPresenter_Factory implements Factory<SettingsSetPwdPresenter> {
  private final MembersInjector<SettingsSetPwdPresenter> settingsSetPwdPresenterMembersInjector;
  private final Provider<SettingsSetPwdContract.View> viewProvider;

  public SettingsSetPwdPresenter_Factory(
      MembersInjector<SettingsSetPwdPresenter> settingsSetPwdPresenterMembersInjector,
      Provider<SettingsSetPwdContract.View> viewProvider) {
    this.settingsSetPwdPresenterMembersInjector = settingsSetPwdPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsSetPwdPresenter get() {
    // Reversing these steps would leave nothing to inject into, and skipping the injector would
    // leave apiService null when doSubmitPwd runs.
    return MembersInjectors.injectMembers(
        settingsSetPwdPresenterMembersInjector, new SettingsSetPwdPresenter(viewProvider.get()));
  }

  public static Factory<SettingsSetPwdPresenter> create(
      MembersInjector<SettingsSetPwdPresenter> settingsSetPwdPresenterMembersInjector,
      Provider<SettingsSetPwdContract.View> viewProvider) {
    return new SettingsSetPwdPresenter_Factory(settingsSetPwdPresenterMembersInjector, viewProvider);
  }
}
