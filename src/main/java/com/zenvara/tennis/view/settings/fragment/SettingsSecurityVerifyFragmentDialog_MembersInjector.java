/*
 * Dagger injector that fills the presenter field of SettingsSecurityVerifyFragmentDialog. The
 * instance method injectMembers and the static injectPresenter both assign the provider's result.
 */
package com.zenvara.tennis.view.settings.fragment;

import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSecurityVerifyFragmentDialog_MembersInjector implements MembersInjector<SettingsSecurityVerifyFragmentDialog> {
  /**
   * Each injection calls get on this provider, so whether dialogs share a presenter depends on the
   * provider's scope.
   */
  private final Provider<SettingsSecurityVerifyDialogPresenter> presenterProvider;

  public SettingsSecurityVerifyFragmentDialog_MembersInjector(
      Provider<SettingsSecurityVerifyDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSecurityVerifyFragmentDialog> create(
      Provider<SettingsSecurityVerifyDialogPresenter> presenterProvider) {
    return new SettingsSecurityVerifyFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSecurityVerifyFragmentDialog instance) {
    // Rejects a null target with a described NullPointerException before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant of the same assignment. It has no null check, so a null instance fails on the
   * field access.
   */
  public static void injectPresenter(
      SettingsSecurityVerifyFragmentDialog instance,
      Provider<SettingsSecurityVerifyDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
