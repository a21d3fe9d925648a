/*
 * Dagger component that fills LearnOrderPrepareActivity's injected members from
 * LearnOrderPrepareModule and the bindings NetComponent exposes. Its generated builder needs a
 * NetComponent instance before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderPrepareModule;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LearnOrderPrepareModule.class})
public interface LearnOrderPrepareComponent {
    void inject(LearnOrderPrepareActivity learnOrderPrepareActivity);
}
