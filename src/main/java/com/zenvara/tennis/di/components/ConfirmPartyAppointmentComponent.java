/*
 * Dagger component that combines ConfirmPartyAppointmentModule with the NetComponent dependency to
 * fill ConfirmPartyAppointmentActivity's injectable members.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ConfirmPartyAppointmentModule;
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentActivity;

import dagger.Component;

@Component(
        dependencies = NetComponent.class,
        modules = ConfirmPartyAppointmentModule.class
)
public interface ConfirmPartyAppointmentComponent {
    void inject(ConfirmPartyAppointmentActivity activity);
}
