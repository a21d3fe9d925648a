/*
 * Creates a SettingsBindPhoneDialogPresenter from a view provider. Since the presenter has no
 * injected fields, get() just calls its constructor, with no members-injection step.
 */
package com.zenvara.tennis.view.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsBindPhoneDialogPresenter_Factory implements Factory<SettingsBindPhoneDialogPresenter> {
  private final Provider<SettingsBindPhoneDialogContract.View> viewProvider;

  public SettingsBindPhoneDialogPresenter_Factory(Provider<SettingsBindPhoneDialogContract.View> viewProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingsBindPhoneDialogPresenter get() {
    return new SettingsBindPhoneDialogPresenter(viewProvider.get());
  }

  public static Factory<SettingsBindPhoneDialogPresenter> create(Provider<SettingsBindPhoneDialogContract.View> viewProvider) {
    return new SettingsBindPhoneDialogPresenter_Factory(viewProvider);
  }
}
