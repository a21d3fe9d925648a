/*
 * Injects SettingActivity from SettingPresenterModule, with ApiService supplied by its
 * NetComponent dependency when built.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingPresenterModule;
import com.zenvara.tennis.view.settings.SettingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingPresenterModule.class})
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
