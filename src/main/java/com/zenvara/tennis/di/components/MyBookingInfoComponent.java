/*
 * Injects MyBookingInfoActivity using MyBookingInfoModule and bindings NetComponent exposes. The
 * builder must receive that NetComponent first.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingInfoModule;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyBookingInfoModule.class})
public interface MyBookingInfoComponent {
    void inject(MyBookingInfoActivity myBookingInfoActivity);
}
