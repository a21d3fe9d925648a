/*
 * Dagger component that injects a LearnEvaluateActivity from NetComponent and LearnEvaluateModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnEvaluateModule;
import com.zenvara.tennis.view.learn.LearnEvaluateActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnEvaluateModule.class)
public interface LearnEvaluateComponent {
    void inject(LearnEvaluateActivity activity);
}
