/*
 * Injects ReleaseAppointActivity, combining ReleaseAppointModule with the ApiService that the
 * NetComponent dependency exposes to this graph.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ReleaseAppointModule;
import com.zenvara.tennis.view.appointment.ReleaseAppointActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ReleaseAppointModule.class})
public interface ReleaseAppointComponent {
    void inject(ReleaseAppointActivity releaseAppointActivity);
}
