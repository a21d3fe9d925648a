/*
 * Injects SettingsSecurityVerifyActivity through SettingsSecurityVerifyPresenterModule, with the
 * ApiService that its NetComponent dependency exposes at build time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSecurityVerifyPresenterModule;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsSecurityVerifyPresenterModule.class})
public interface SettingsSecurityVerifyComponent {
    void inject(SettingsSecurityVerifyActivity activity);
}
