/*
 * Injects RegisterTelActivity, with bindings from RegisterTelModule and from NetComponent, whose
 * ApiService is visible here.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterTelModule;
import com.zenvara.tennis.view.login.RegisterTelActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RegisterTelModule.class})
public interface RegisterTelComponent {
    void inject(RegisterTelActivity registerTelActivity);
}
