/*
 * Injects PayActivity and PayJoinAppointmentActivity from PayModule, drawing on two dependencies:
 * NetComponent for ApiService, and PingppPayNetComponent for its Pingpp service, client and
 * Retrofit.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PayModule;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.pay.PayActivity;

import dagger.Component;

@Component(dependencies = {NetComponent.class, PingppPayNetComponent.class}, modules = {PayModule.class})
public interface PayComponent {
    void inject(PayActivity activity);
    void inject(PayJoinAppointmentActivity activity);
}
