/*
 * Fills MeLearnListFragment's injected fields from MyLearnModule and NetComponent's bindings.
 * Building requires the NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyLearnModule;
import com.zenvara.tennis.view.learn.fragment.MeLearnListFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyLearnModule.class})
public interface MyLearnComponent {
    void inject(MeLearnListFragment meLearnListFragment);
}
