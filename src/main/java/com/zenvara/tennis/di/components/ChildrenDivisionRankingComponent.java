/*
 * Dagger component that pairs ChildrenDivisionRankingPresenterModule with the NetComponent
 * dependency to inject ChildrenDivisionRankingActivity; DaggerChildrenDivisionRankingComponent
 * implements it and requires both inputs before building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChildrenDivisionRankingPresenterModule;
import com.zenvara.tennis.view.me.ChildrenDivisionRankingActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = ChildrenDivisionRankingPresenterModule.class
)
public interface ChildrenDivisionRankingComponent{
    void inject(ChildrenDivisionRankingActivity activity);
}
