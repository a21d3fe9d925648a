/*
 * Injects MentionMeActivity using MentionMePresenterModule and NetComponent's exposed bindings.
 * Its generated builder needs the NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.MentionMeActivity;
import com.zenvara.tennis.view.centernotification.MentionMePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MentionMePresenterModule.class})
public interface MentionMeComponent {
    void inject(MentionMeActivity mentionMeActivity);
}
