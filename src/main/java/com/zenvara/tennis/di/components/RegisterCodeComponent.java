/*
 * Injects RegisterCodeActivity using RegisterCodeModule, with NetComponent as a dependency that
 * supplies its ApiService.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterCodeModule;
import com.zenvara.tennis.view.login.RegisterCodeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RegisterCodeModule.class})
public interface RegisterCodeComponent {
    void inject(RegisterCodeActivity activity);
}
