/*
 * Fills MinePageFragment's injected fields from MinePageModule and NetComponent's bindings.
 * Building requires a NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MinePageModule;
import com.zenvara.tennis.view.host.MinePageFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MinePageModule.class})
public interface MinePageComponent {
    void inject(MinePageFragment minePageFragment);
}
