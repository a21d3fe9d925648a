/*
 * Injects TVBBSubmitOrderActivity from TVBBSubmitOrderPresenterModule, with ApiService taken from
 * the NetComponent that this component depends on.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderActivity;
import com.zenvara.tennis.view.centervenues.TVBBSubmitOrderPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TVBBSubmitOrderPresenterModule.class})
public interface TVBBSubmitOrderComponent {
    void inject(TVBBSubmitOrderActivity tVBBSubmitOrderActivity);
}
