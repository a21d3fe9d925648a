/*
 * Dagger injector that fills the presenter field of SettingsValidCodeVerifyFragmentDialog from a
 * Provider, either through injectMembers on an instance or through the static injectPresenter.
 */
package com.zenvara.tennis.view.settings.fragment;

import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsValidCodeVerifyFragmentDialog_MembersInjector implements MembersInjector<SettingsValidCodeVerifyFragmentDialog> {
  /**
   * Each injection calls get on this provider, so whether dialogs share a presenter is decided by
   * the provider's scope.
   */
  private final Provider<SettingsValidCodeVerifyDialogPresenter> presenterProvider;

  public SettingsValidCodeVerifyFragmentDialog_MembersInjector(
      Provider<SettingsValidCodeVerifyDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory used in place of the constructor; it returns a new injector around the given provider
   * on each call.
   */
  public static MembersInjector<SettingsValidCodeVerifyFragmentDialog> create(
      Provider<SettingsValidCodeVerifyDialogPresenter> presenterProvider) {
    return new SettingsValidCodeVerifyFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsValidCodeVerifyFragmentDialog instance) {
    // Fails at once with a described NullPointerException rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, without the null check on instance.
   */
  public static void injectPresenter(
      SettingsValidCodeVerifyFragmentDialog instance,
      Provider<SettingsValidCodeVerifyDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
