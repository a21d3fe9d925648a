/*
 * Builds a SettingPresenter in two steps. The constructor first receives the view from
 * viewProvider. The members injector then fills the injected fields before the instance is
 * returned.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View> viewProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in get().
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call constructs a new presenter. Field injection happens after construction, so
    // injected fields are unavailable inside the constructor.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(viewProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, viewProvider);
  }
}
