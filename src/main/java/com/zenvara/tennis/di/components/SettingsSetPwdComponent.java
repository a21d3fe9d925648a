/*
 * Injects SettingsSetPwdActivity with SettingsSetPwdPresenterModule's bindings and the ApiService
 * that its NetComponent dependency exposes.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetPwdPresenterModule;
import com.zenvara.tennis.view.settings.SettingsSetPwdActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsSetPwdPresenterModule.class})
public interface SettingsSetPwdComponent {
    void inject(SettingsSetPwdActivity activity);
}
