/*
 * Dagger component that fills TeachingSignActivity's injected fields from NetComponent's exposed
 * bindings plus TeachingSignPresenterModule; its builder needs a NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingSignActivity;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingSignPresenterModule.class})
public interface TeachingSignComponent {
    void inject(TeachingSignActivity activity);
}
