/*
 * Injects MatchInstanceActivity using MatchInstancePresenterModule plus NetComponent's exposed
 * bindings. Building this component requires that NetComponent instance first.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.MatchInstanceActivity;
import com.zenvara.tennis.view.match.MatchInstancePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchInstancePresenterModule.class})
public interface MatchInstanceComponent {
    void inject(MatchInstanceActivity matchInstanceActivity);
}
