/*
 * Injects TVCenterActivity, combining TVCenterPresenterModule with the ApiService that its
 * NetComponent dependency provides.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVCenterActivity;
import com.zenvara.tennis.view.centervenues.TVCenterPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVCenterPresenterModule.class})
public interface TVCenterComponent {
    void inject(TVCenterActivity tVCenterActivity);
}
