/*
 * Injects SettingsSetPhoneActivity using SettingsSetPhonePresenterModule and the ApiService
 * provided by its required NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetPhonePresenterModule;
import com.zenvara.tennis.view.settings.SettingsSetPhoneActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsSetPhonePresenterModule.class})
public interface SettingsSetPhoneComponent {
    void inject(SettingsSetPhoneActivity activity);
}
