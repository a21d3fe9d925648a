/*
 * Injects TVBBActivity using TVBBPresenterModule together with the ApiService exposed by the
 * NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVBBActivity;
import com.zenvara.tennis.view.centervenues.TVBBPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVBBPresenterModule.class})
public interface TVBBComponent {
    void inject(TVBBActivity tVBBActivity);
}
