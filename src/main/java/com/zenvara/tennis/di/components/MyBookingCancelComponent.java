/*
 * Injects MyBookingCancelActivity from MyBookingCancelModule and bindings exposed by NetComponent.
 * Its builder requires that NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingCancelModule;
import com.zenvara.tennis.view.me.MyBookingCancelActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyBookingCancelModule.class})
public interface MyBookingCancelComponent {
    void inject(MyBookingCancelActivity myBookingCancelActivity);
}
