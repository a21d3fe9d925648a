/*
 * Dagger component that injects a GetCouponActivity using NetComponent and GetCouponModule
 * bindings.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.GetCouponModule;
import com.zenvara.tennis.view.venues.GetCouponActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {GetCouponModule.class})
public interface GetCouponComponent {
    void inject(GetCouponActivity activity);
}
