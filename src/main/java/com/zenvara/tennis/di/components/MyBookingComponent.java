/*
 * Fills MyBookingActivity's injected fields from MyBookingModule and NetComponent's bindings.
 * Building requires a NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingModule;
import com.zenvara.tennis.view.me.MyBookingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyBookingModule.class})
public interface MyBookingComponent {
    void inject(MyBookingActivity myBookingActivity);
}
