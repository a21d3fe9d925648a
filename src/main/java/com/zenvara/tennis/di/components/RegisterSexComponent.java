/*
 * Injects RegisterSexActivity with RegisterSexModule's bindings plus the ApiService provided by
 * the NetComponent it depends on.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterSexModule;
import com.zenvara.tennis.view.login.RegisterSexActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RegisterSexModule.class})
public interface RegisterSexComponent {
    void inject(RegisterSexActivity registerSexActivity);
}
