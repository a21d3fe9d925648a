/*
 * Dagger component, backed by NetComponent and DivisionRankingPresenterModule, whose one inject
 * method fills a DivisionRankingActivity's injected members.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.DivisionRankingPresenterModule;
import com.zenvara.tennis.view.me.DivisionRankingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = DivisionRankingPresenterModule.class)
public interface DivisionRankingComponent {

    void inject(DivisionRankingActivity activity);
}
