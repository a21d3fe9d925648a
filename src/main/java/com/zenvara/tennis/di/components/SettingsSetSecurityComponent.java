/*
 * Injects SettingsSetSecurityActivity from SettingsSetSecurityPresenterModule, with ApiService
 * reachable through the NetComponent dependency given at build time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetSecurityPresenterModule;
import com.zenvara.tennis.view.settings.SettingsSetSecurityActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsSetSecurityPresenterModule.class})
public interface SettingsSetSecurityComponent {
    void inject(SettingsSetSecurityActivity activity);
}
