/*
 * Member-injects MyAppointmentInfoActivity using MyAppointmentInfoModule plus NetComponent's
 * exposed provisions. The NetComponent instance must be supplied before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentInfoModule;
import com.zenvara.tennis.view.me.MyAppointmentInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyAppointmentInfoModule.class})
public interface MyAppointmentInfoComponent {
    void inject(MyAppointmentInfoActivity myAppointmentInfoActivity);
}
