/*
 * Supplies SettingsPhoneInputDialogPresenter instances. Each get() constructs one with the view
 * from viewProvider, then runs the members injector over it so apiService is set before the
 * presenter is returned.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPhoneInputDialogPresenter_Factory implements Factory<SettingsPhoneInputDialogPresenter> {
  private final MembersInjector<SettingsPhoneInputDialogPresenter> settingsPhoneInputDialogPresenterMembersInjector;

  private final Provider<SettingsPhoneInputDialogContract.View> viewProvider;

  public SettingsPhoneInputDialogPresenter_Factory(
      MembersInjector<SettingsPhoneInputDialogPresenter> settingsPhoneInputDialogPresenterMembersInjector,
      Provider<SettingsPhoneInputDialogContract.View> viewProvider) {
    // Both checks run only with assertions enabled. Without them a null argument is kept and only
    // fails once get() uses it.
    assert settingsPhoneInputDialogPresenterMembersInjector != null;
    this.settingsPhoneInputDialogPresenterMembersInjector = settingsPhoneInputDialogPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsPhoneInputDialogPresenter get() {
    // Construction comes first and injection second. verifyPhone must therefore not be called from
    // inside the constructor, where apiService is still null.
    return MembersInjectors.injectMembers(
        settingsPhoneInputDialogPresenterMembersInjector, new SettingsPhoneInputDialogPresenter(viewProvider.get()));
  }

  public static Factory<SettingsPhoneInputDialogPresenter> create(
      MembersInjector<SettingsPhoneInputDialogPresenter> settingsPhoneInputDialogPresenterMembersInjector,
      Provider<SettingsPhoneInputDialogContract.View> viewProvider) {
    return new SettingsPhoneInputDialogPresenter_Factory(settingsPhoneInputDialogPresenterMembersInjector, viewProvider);
  }
}
