/*
 * Dagger component that depends on NetComponent and CitySelectionPresenterModule and exposes a
 * single injection target, CitySelectionActivity.
 */
package com.zenvara.tennis.view.other;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = CitySelectionPresenterModule.class)
public interface CitySelectionComponent  {
    void inject(CitySelectionActivity activity);
}
