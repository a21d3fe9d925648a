/*
 * Injects TeachingTaskHistoryFragment from NetComponent bindings plus
 * TeachingTaskHistoryPresenterModule; the same module also backs TeachingTaskHistoryOverComponent
 * for the other history fragment.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryFragment;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingTaskHistoryPresenterModule.class})
public interface TeachingTaskHistoryComponent {
    void inject(TeachingTaskHistoryFragment teachingTaskHistoryFragment);
}
