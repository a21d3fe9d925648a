/*
 * Injects MatchDivisionRankingActivity from MatchDivisionRankingPresenterModule combined with
 * bindings NetComponent exposes. Any type not bound in either source fails at compile time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchDivisionRankingPresenterModule;
import com.zenvara.tennis.view.me.MatchDivisionRankingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MatchDivisionRankingPresenterModule.class})
public interface MatchDivisionRankingComponent {
    void inject(MatchDivisionRankingActivity matchDivisionRankingActivity);
}
