/*
 * Dagger component that injects ChildrenRankingActivity from ChildrenRankingModule and the
 * bindings its NetComponent dependency exposes.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChildrenRankingModule;
import com.zenvara.tennis.view.me.ChildrenRankingActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = ChildrenRankingModule.class
)
public interface ChildrenRankingComponent {
    void inject(ChildrenRankingActivity activity);
}
