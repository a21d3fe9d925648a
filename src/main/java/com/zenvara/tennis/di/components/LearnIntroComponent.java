/*
 * Dagger component that fills a LearnIntroActivity's injected members using NetComponent and
 * LearnIntroModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnIntroModule;
import com.zenvara.tennis.view.learn.LearnIntroActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnIntroModule.class)
public interface LearnIntroComponent {

    void inject(LearnIntroActivity activity);
}
