/*
 * Creates SettingsValidCodeVerifyDialogPresenter instances. get asks viewProvider for the dialog
 * View, constructs the presenter with it, applies the supplied members injector, and returns the
 * injected presenter. Each get call yields a new presenter, and create is a static shortcut to the
 * constructor.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsValidCodeVerifyDialogPresenter_Factory
    implements Factory<SettingsValidCodeVerifyDialogPresenter> {
  private final MembersInjector<SettingsValidCodeVerifyDialogPresenter>
      settingsValidCodeVerifyDialogPresenterMembersInjector;

  private final Provider<SettingsValidCodeVerifyDialogContract.View> viewProvider;

  public SettingsValidCodeVerifyDialogPresenter_Factory(
      MembersInjector<SettingsValidCodeVerifyDialogPresenter>
          settingsValidCodeVerifyDialogPresenterMembersInjector,
      Provider<SettingsValidCodeVerifyDialogContract.View> viewProvider) {
    this.settingsValidCodeVerifyDialogPresenterMembersInjector =
        settingsValidCodeVerifyDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsValidCodeVerifyDialogPresenter get() {
    // The presenter needs its View at construction, so construction comes before field injection.
    // Without the injector step, apiService would stay null and the first request would throw a
    // NullPointerException.
    return MembersInjectors.injectMembers(
        settingsValidCodeVerifyDialogPresenterMembersInjector,
        new SettingsValidCodeVerifyDialogPresenter(viewProvider.get()));
  }

  public static Factory<SettingsValidCodeVerifyDialogPresenter> create(
      MembersInjector<SettingsValidCodeVerifyDialogPresenter>
          settingsValidCodeVerifyDialogPresenterMembersInjector,
      Provider<SettingsValidCodeVerifyDialogContract.View> viewProvider) {
    return new SettingsValidCodeVerifyDialogPresenter_Factory(
        settingsValidCodeVerifyDialogPresenterMembersInjector, viewProvider);
  }
}
