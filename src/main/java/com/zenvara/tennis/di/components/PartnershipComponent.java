/*
 * Injects PartnershipActivity from PartnershipPresenterModule together with NetComponent's exposed
 * bindings. The builder needs that NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.PartnershipActivity;
import com.zenvara.tennis.view.centercoach.PartnershipPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {PartnershipPresenterModule.class})
public interface PartnershipComponent {
    void inject(PartnershipActivity partnershipActivity);
}
