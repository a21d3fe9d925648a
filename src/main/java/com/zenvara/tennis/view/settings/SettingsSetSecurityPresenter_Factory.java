/*
 * Builds SettingsSetSecurityPresenter instances for the dependency graph. get creates a presenter
 * with the View taken from viewProvider, then runs the supplied members injector on it before
 * returning it. Each get call builds a new presenter and asks viewProvider again.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsSetSecurityPresenter_Factory
    implements Factory<SettingsSetSecurityPresenter> {
  private final MembersInjector<SettingsSetSecurityPresenter>
      settingsSetSecurityPresenterMembersInjector;

  private final Provider<SettingsSetSecurityContract.View> viewProvider;

  public SettingsSetSecurityPresenter_Factory(
      MembersInjector<SettingsSetSecurityPresenter> settingsSetSecurityPresenterMembersInjector,
      Provider<SettingsSetSecurityContract.View> viewProvider) {
    this.settingsSetSecurityPresenterMembersInjector =
        settingsSetSecurityPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsSetSecurityPresenter get() {
    // The View is a constructor argument, so the presenter must be constructed first; field
    // injection can only happen once the object exists.
    return MembersInjectors.injectMembers(
        settingsSetSecurityPresenterMembersInjector,
        new SettingsSetSecurityPresenter(viewProvider.get()));
  }

  public static Factory<SettingsSetSecurityPresenter> create(
      MembersInjector<SettingsSetSecurityPresenter> settingsSetSecurityPresenterMembersInjector,
      Provider<SettingsSetSecurityContract.View> viewProvider) {
    return new SettingsSetSecurityPresenter_Factory(
        settingsSetSecurityPresenterMembersInjector, viewProvider);
  }
}
