/*
 * Injects two fragments, MyParticipationAppointmentFragment and MyReleaseAppointmentFragment, from
 * MyAppointmentModule and NetComponent's exposed bindings. NetComponent is required.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentModule;
import com.zenvara.tennis.view.me.MyParticipationAppointmentFragment;
import com.zenvara.tennis.view.me.MyReleaseAppointmentFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyAppointmentModule.class})
public interface MyAppointmentComponent {
    void inject(MyParticipationAppointmentFragment myParticipationAppointmentFragment);

    // Resolves from the same bindings as the participation fragment overload above.
    void inject(MyReleaseAppointmentFragment myReleaseAppointmentFragment);
}
