/*
 * Dagger component that joins NetComponent's bindings with AppointmentAppraiseModule to fill
 * AppointmentAppraiseActivity's injectable members; DaggerAppointmentAppraiseComponent implements
 * it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.AppointmentAppraiseModule;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = AppointmentAppraiseModule.class
)
public interface AppointmentAppraiseComponent {
    void inject(AppointmentAppraiseActivity activity);
}
