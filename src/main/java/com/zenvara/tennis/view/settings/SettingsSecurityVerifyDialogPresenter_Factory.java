/*
 * Produces SettingsSecurityVerifyDialogPresenter instances. Each is constructed with the view from
 * viewProvider, and the members injector then sets its injected fields before it is returned.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsSecurityVerifyDialogPresenter_Factory implements Factory<SettingsSecurityVerifyDialogPresenter> {
  private final MembersInjector<SettingsSecurityVerifyDialogPresenter> settingsSecurityVerifyDialogPresenterMembersInjector;

  private final Provider<SettingsSecurityVerifyDialogContract.View> viewProvider;

  public SettingsSecurityVerifyDialogPresenter_Factory(
      MembersInjector<SettingsSecurityVerifyDialogPresenter> settingsSecurityVerifyDialogPresenterMembersInjector,
      Provider<SettingsSecurityVerifyDialogContract.View> viewProvider) {
    // Assertions guard both arguments only when enabled at runtime. Otherwise a null is stored and
    // fails on the first get().
    assert settingsSecurityVerifyDialogPresenterMembersInjector != null;
    this.settingsSecurityVerifyDialogPresenterMembersInjector = settingsSecurityVerifyDialogPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsSecurityVerifyDialogPresenter get() {
    // Builds a new presenter per call. The view is also fetched from the provider on every call,
    // so each presenter gets whatever view the provider yields at that moment.
    return MembersInjectors.injectMembers(
        settingsSecurityVerifyDialogPresenterMembersInjector,
        new SettingsSecurityVerifyDialogPresenter(viewProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<SettingsSecurityVerifyDialogPresenter> create(
      MembersInjector<SettingsSecurityVerifyDialogPresenter> settingsSecurityVerifyDialogPresenterMembersInjector,
      Provider<SettingsSecurityVerifyDialogContract.View> viewProvider) {
    return new SettingsSecurityVerifyDialogPresenter_Factory(
        settingsSecurityVerifyDialogPresenterMembersInjector, viewProvider);
  }
}
