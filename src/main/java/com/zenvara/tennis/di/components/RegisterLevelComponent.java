/*
 * Injects RegisterLevelActivity from RegisterLevelModule; the ApiService comes from the
 * NetComponent this component depends on.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterLevelModule;
import com.zenvara.tennis.view.login.RegisterLevelActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RegisterLevelModule.class})
public interface RegisterLevelComponent {
    void inject(RegisterLevelActivity activity);
}
