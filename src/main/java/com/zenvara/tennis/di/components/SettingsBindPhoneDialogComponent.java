/*
 * Injects SettingsBindPhoneFragmentDialog using SettingsBindPhoneDialogPresenterModule, plus the
 * ApiService exposed by NetComponent, which must be set when building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsBindPhoneDialogPresenterModule;
import com.zenvara.tennis.view.settings.fragment.SettingsBindPhoneFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsBindPhoneDialogPresenterModule.class})
public interface SettingsBindPhoneDialogComponent {
    void inject(SettingsBindPhoneFragmentDialog settingsBindPhoneFragmentDialog);
}
