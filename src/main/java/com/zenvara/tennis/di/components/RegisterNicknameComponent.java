/*
 * Injects RegisterNicknameActivity through RegisterNicknameModule and reaches ApiService through
 * its NetComponent dependency, which must be supplied when building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterNicknameModule;
import com.zenvara.tennis.view.login.RegisterNicknameActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RegisterNicknameModule.class})
public interface RegisterNicknameComponent {
    void inject(RegisterNicknameActivity registerNicknameActivity);
}
