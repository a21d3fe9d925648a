/*
 * Dagger component that injects a LearnAppointmentActivity from NetComponent and
 * LearnAppointmentModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnAppointmentModule;
import com.zenvara.tennis.view.learn.LearnAppointmentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LearnAppointmentModule.class)
public interface LearnAppointmentComponent {

    void inject(LearnAppointmentActivity activity);
}
