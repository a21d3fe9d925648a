/*
 * Injects MyParticipationHalvedMatchFragment and MyReleaseHalvedMatchFragment from
 * MyHalvedMatchModule plus NetComponent's exposed bindings. The builder needs NetComponent before
 * build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyHalvedMatchModule;
import com.zenvara.tennis.view.mymatch.MyParticipationHalvedMatchFragment;
import com.zenvara.tennis.view.mymatch.MyReleaseHalvedMatchFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyHalvedMatchModule.class})
public interface MyHalvedMatchComponent {
    void inject(MyParticipationHalvedMatchFragment myParticipationHalvedMatchFragment);

    // Draws on the same module and NetComponent bindings as the participation fragment overload.
    void inject(MyReleaseHalvedMatchFragment myReleaseHalvedMatchFragment);
}
