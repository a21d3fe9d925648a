/*
 * Injects LookVenuesActivity from LookVenuesModule and from bindings exposed by NetComponent. A
 * NetComponent instance is required when building this component.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LookVenuesModule;
import com.zenvara.tennis.view.venues.LookVenuesActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {LookVenuesModule.class})
public interface LookVenuesComponent {
    void inject(LookVenuesActivity lookVenuesActivity);
}
