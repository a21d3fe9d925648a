/*
 * Injects PasswordLoginFragment using PasswordLoginModule, with the ApiService exposed by the
 * NetComponent it depends on also available.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PasswordLoginModule;
import com.zenvara.tennis.view.login.PasswordLoginFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {PasswordLoginModule.class})
public interface PasswordLoginComponent {
    void inject(PasswordLoginFragment fragment);
}
