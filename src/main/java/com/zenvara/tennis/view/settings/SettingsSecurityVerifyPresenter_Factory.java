/*
 * Builds a SettingsSecurityVerifyPresenter in two steps: it constructs the presenter with the view
 * from viewProvider, then hands it to the members injector, which fills its injected fields.
 * Because it holds both collaborators, each get() call produces a new, fully injected presenter.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsSecurityVerifyPresenter_Factory implements Factory<SettingsSecurityVerifyPresenter> {
  private final MembersInjector<SettingsSecurityVerifyPresenter> settingsSecurityVerifyPresenterMembersInjector;
  private final Provider<SettingsSecurityVerifyContract.View> viewProvider;

  public SettingsSecurityVerifyPresenter_Factory(
      MembersInjector<SettingsSecurityVerifyPresenter> settingsSecurityVerifyPresenterMembersInjector,
      Provider<SettingsSecurityVerifyContract.View> viewProvider) {
    this.settingsSecurityVerifyPresenterMembersInjector =
        settingsSecurityVerifyPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsSecurityVerifyPresenter get() {
    // Constructor first, field injection second: the presenter's apiService stays unset until the
    // injector runs, and injection needs an instance to work on, so the order cannot be swapped.
    return MembersInjectors.injectMembers(
        settingsSecurityVerifyPresenterMembersInjector,
        new SettingsSecurityVerifyPresenter(viewProvider.get()));
  }

  public static Factory<SettingsSecurityVerifyPresenter> create(
      MembersInjector<SettingsSecurityVerifyPresenter> settingsSecurityVerifyPresenterMembersInjector,
      Provider<SettingsSecurityVerifyContract.View> viewProvider) {
    return new SettingsSecurityVerifyPresenter_Factory(
        settingsSecurityVerifyPresenterMembersInjector, viewProvider);
  }
}
