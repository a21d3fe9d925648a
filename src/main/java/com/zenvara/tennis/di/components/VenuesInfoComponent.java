/*
 * Injects VenuesInfoActivity from VenuesInfoModule together with NetComponent's exposed bindings;
 * building requires a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.VenuesInfoModule;
import com.zenvara.tennis.view.venues.VenuesInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {VenuesInfoModule.class})
public interface VenuesInfoComponent {
    void inject(VenuesInfoActivity activity);
}
