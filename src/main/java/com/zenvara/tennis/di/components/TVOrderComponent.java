/*
 * Injects TVOrderFragment from TVOrderPresenterModule, with the ApiService exposed by the
 * NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVOrderFragment;
import com.zenvara.tennis.view.centervenues.TVOrderPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVOrderPresenterModule.class})
public interface TVOrderComponent {
    void inject(TVOrderFragment tVOrderFragment);
}
