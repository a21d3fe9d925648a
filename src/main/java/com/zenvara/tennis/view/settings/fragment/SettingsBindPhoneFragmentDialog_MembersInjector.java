/*
 * Dagger injector that fills the presenter field of SettingsBindPhoneFragmentDialog from a
 * Provider. It can do this through an instance (injectMembers) or through the static
 * injectPresenter.
 */
package com.zenvara.tennis.view.settings.fragment;

import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsBindPhoneFragmentDialog_MembersInjector implements MembersInjector<SettingsBindPhoneFragmentDialog> {
  /**
   * Each injection calls get on this provider. Whether two dialogs share one presenter therefore
   * depends on how the provider is scoped.
   */
  private final Provider<SettingsBindPhoneDialogPresenter> presenterProvider;

  public SettingsBindPhoneFragmentDialog_MembersInjector(
      Provider<SettingsBindPhoneDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsBindPhoneFragmentDialog> create(
      Provider<SettingsBindPhoneDialogPresenter> presenterProvider) {
    return new SettingsBindPhoneFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsBindPhoneFragmentDialog instance) {
    // A null target fails at once with a described NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers but without the null check on instance.
   */
  public static void injectPresenter(
      SettingsBindPhoneFragmentDialog instance,
      Provider<SettingsBindPhoneDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
