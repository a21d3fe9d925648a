/*
 * Dagger component that injects a LearnOrderPayActivity, depending on both NetComponent and
 * PingppPayNetComponent plus LearnOrderPayModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderPayModule;
import com.zenvara.tennis.view.learn.LearnOrderPayActivity;

import dagger.Component;

@Component(dependencies = {NetComponent.class, PingppPayNetComponent.class}, modules = LearnOrderPayModule.class)
public interface LearnOrderPayComponent {
    void inject(LearnOrderPayActivity activity);
}
