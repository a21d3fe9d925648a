/*
 * Injects MyBookingCoreInfoActivity using MyBookingCoreInfoModule plus NetComponent's exposed
 * bindings. The generated builder needs NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingCoreInfoModule;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyBookingCoreInfoModule.class})
public interface MyBookingCoreComponent {
    void inject(MyBookingCoreInfoActivity myBookingCoreInfoActivity);
}
