/*
 * Injects TVOrdersActivity using TVOrdersPresenterModule and the ApiService made visible by its
 * NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVOrdersActivity;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVOrdersPresenterModule.class})
public interface TVOrdersComponent {
    void inject(TVOrdersActivity activity);
}
