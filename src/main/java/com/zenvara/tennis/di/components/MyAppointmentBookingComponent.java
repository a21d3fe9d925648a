/*
 * Injects MyAppointmentBookingActivity and MyJoinAppointmentInfoActivity from
 * MyAppointmentBookingModule plus NetComponent's exposed bindings. The builder needs NetComponent
 * before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentBookingModule;
import com.zenvara.tennis.view.me.MyAppointmentBookingActivity;
import com.zenvara.tennis.view.me.MyJoinAppointmentInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyAppointmentBookingModule.class})
public interface MyAppointmentBookingComponent {
    void inject(MyAppointmentBookingActivity myAppointmentBookingActivity);

    // Uses the same module and NetComponent bindings as the booking activity overload.
    void inject(MyJoinAppointmentInfoActivity myJoinAppointmentInfoActivity);
}
