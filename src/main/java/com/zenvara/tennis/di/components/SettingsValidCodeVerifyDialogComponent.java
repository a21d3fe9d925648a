/*
 * Injects a SettingsValidCodeVerifyFragmentDialog using
 * SettingsValidCodeVerifyDialogPresenterModule; the NetComponent it depends on supplies ApiService
 * and must be provided when the component is built.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsValidCodeVerifyDialogPresenterModule;
import com.zenvara.tennis.view.settings.fragment.SettingsValidCodeVerifyFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsValidCodeVerifyDialogPresenterModule.class})
public interface SettingsValidCodeVerifyDialogComponent {
    void inject(SettingsValidCodeVerifyFragmentDialog settingsValidCodeVerifyFragmentDialog);
}
