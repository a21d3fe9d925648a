/*
 * Gives SettingActivity its presenter by taking a value from the provider on each injection. The
 * instance method rejects a null activity. The static injectPresenter makes the same assignment
 * without that check.
 */
package com.zenvara.tennis.view.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of SettingActivity, which the platform creates outside the component.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field has package visibility in SettingActivity, which lets this class assign
    // it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingActivity instance,
      Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
