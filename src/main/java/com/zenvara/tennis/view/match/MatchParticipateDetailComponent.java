/*
 * Dagger component that combines the bindings exposed by NetComponent with the detail presenter
 * module and injects the activity type named in its inject method.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.Component;

@Component(
    dependencies = NetComponent.class,
    modules = {MatchParticipateDetailPresenterModule.class})
public interface MatchParticipateDetailComponent {

  void inject(com.zenvara.tennis.di.components.MatchParticipateDetailActivity activity);
}
