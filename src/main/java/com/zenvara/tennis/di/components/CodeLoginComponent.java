/*
 * Dagger component that injects CodeLoginFragment from CodeLoginModule and its NetComponent
 * dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.CodeLoginModule;
import com.zenvara.tennis.view.login.CodeLoginFragment;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = CodeLoginModule.class
)
public interface CodeLoginComponent {
    void inject(CodeLoginFragment fragment);
}
