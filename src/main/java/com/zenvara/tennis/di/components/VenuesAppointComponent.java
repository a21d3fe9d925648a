/*
 * Injects VenuesAppointActivity by combining VenuesAppointModule with the bindings NetComponent
 * exposes; a NetComponent must be supplied when building.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.VenuesAppointModule;
import com.zenvara.tennis.view.venues.VenuesAppointActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {VenuesAppointModule.class})
public interface VenuesAppointComponent {
    void inject(VenuesAppointActivity activity);
}
