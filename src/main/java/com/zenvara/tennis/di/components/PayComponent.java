package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PayModule;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.pay.PayActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {PayModule.class, PingppPayNetComponent.class})
public interface PayComponent {
    void inject(PayActivity activity);
    void inject(PayJoinAppointmentActivity activity);
    PingppApiService get();
}
