/*
 * Dagger component that fills a GameValueActivity's injected members from NetComponent and
 * GameValuePresenterModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.GameValuePresenterModule;
import com.zenvara.tennis.view.me.GameValueActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {GameValuePresenterModule.class})
public interface GameValueComponent {
    void inject(GameValueActivity activity);
}
