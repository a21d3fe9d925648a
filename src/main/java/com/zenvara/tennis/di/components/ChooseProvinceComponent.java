/*
 * Dagger component that fills ChooseProvinceActivity's injectable members using
 * ChooseProvinceModule and its NetComponent dependency.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChooseProvinceModule;
import com.zenvara.tennis.view.host.ChooseProvinceActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = ChooseProvinceModule.class
)
public interface ChooseProvinceComponent {
    void inject(ChooseProvinceActivity activity);
}
