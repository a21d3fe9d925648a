/*
 * Injects a SettingsPhoneInputFragmentDialog from SettingsPhoneInputDialogPresenterModule; its
 * NetComponent dependency contributes ApiService and must be given to the builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsPhoneInputDialogPresenterModule;
import com.zenvara.tennis.view.settings.fragment.SettingsPhoneInputFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsPhoneInputDialogPresenterModule.class})
public interface SettingsPhoneInputDialogComponent {
    void inject(SettingsPhoneInputFragmentDialog settingsPhoneInputSettingsPhoneInputFragmentDialog);
}
