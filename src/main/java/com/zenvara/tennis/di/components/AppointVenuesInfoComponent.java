/*
 * Dagger component that combines NetComponent and AppointVenuesInfoModule to inject
 * AppointVenuesInfoActivity; DaggerAppointVenuesInfoComponent implements it and requires both.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.AppointVenuesInfoModule;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = AppointVenuesInfoModule.class
)
public interface AppointVenuesInfoComponent {
    void inject(AppointVenuesInfoActivity activity);
}
