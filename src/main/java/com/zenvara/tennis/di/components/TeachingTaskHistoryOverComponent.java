/*
 * Injects TeachingTaskOverHistoryFragment, reusing TeachingTaskHistoryPresenterModule alongside
 * NetComponent bindings, so both history fragments are wired from one module definition, and a
 * change to that module affects both.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingTaskOverHistoryFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeachingTaskHistoryPresenterModule.class})
public interface TeachingTaskHistoryOverComponent {
    void inject(TeachingTaskOverHistoryFragment teachingTaskOverHistoryFragment);
}
