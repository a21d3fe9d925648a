/*
 * Member-injects MatchDetailActivity using MatchDetailPresenterModule and NetComponent's
 * provisions. The builder needs a NetComponent instance before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.MatchDetailActivity;
import com.zenvara.tennis.view.match.MatchDetailPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MatchDetailPresenterModule.class})
public interface MatchDetailComponent {
    void inject(MatchDetailActivity matchDetailActivity);
}
