/*
 * Dagger component that injects a FindPageFragment using bindings from NetComponent and
 * FindPagePresenterModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.host.find.FindPageFragment;
import com.zenvara.tennis.view.host.find.FindPagePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FindPagePresenterModule.class)
public interface FindPageComponent {
    void inject(FindPageFragment fragment);
}
