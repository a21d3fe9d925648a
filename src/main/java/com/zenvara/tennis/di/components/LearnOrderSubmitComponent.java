/*
 * Member-injects LearnOrderSubmitActivity using LearnOrderSubmitModule plus the provisions
 * NetComponent exposes. The generated builder must receive that NetComponent before building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderSubmitModule;
import com.zenvara.tennis.view.learn.LearnOrderSubmitActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LearnOrderSubmitModule.class})
public interface LearnOrderSubmitComponent {
    void inject(LearnOrderSubmitActivity activity);
}
