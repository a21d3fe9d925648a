/*
 * Injects TVSEManageActivity from NetComponent's exposed bindings alone, as this component lists
 * no modules.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVSEManageActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface TVSEManageComponent {
    void inject(TVSEManageActivity activity);
}
