/*
 * Dagger component that injects a LearnDetailActivity using NetComponent and LearnDetailModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnDetailModule;
import com.zenvara.tennis.view.learn.LearnDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnDetailModule.class)
public interface LearnDetailComponent {
    void inject(LearnDetailActivity activity);
}
