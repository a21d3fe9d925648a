package com.zenvara.tennis.view.settings.fragment;

import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of SettingsPhoneInputFragmentDialog from a provider.
 */
public final class SettingsPhoneInputFragmentDialog_MembersInjector implements MembersInjector<SettingsPhoneInputFragmentDialog> {
  private final Provider<SettingsPhoneInputDialogPresenter> presenterProvider;

  public SettingsPhoneInputFragmentDialog_MembersInjector(
      Provider<SettingsPhoneInputDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsPhoneInputFragmentDialog> create(
      Provider<SettingsPhoneInputDialogPresenter> presenterProvider) {
    return new SettingsPhoneInputFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPhoneInputFragmentDialog instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider yields on this call. The provider decides whether that presenter
    // is shared or new.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment without the null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(
      SettingsPhoneInputFragmentDialog instance,
      Provider<SettingsPhoneInputDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
