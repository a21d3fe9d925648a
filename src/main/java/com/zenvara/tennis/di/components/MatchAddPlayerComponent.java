/*
 * Member-injects MatchAddAgainstActivity using MatchAddPlayerPresenterModule plus NetComponent's
 * exposed provisions. The NetComponent instance must be passed to the generated builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchAddAgainstActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchAddPlayerPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MatchAddPlayerPresenterModule.class})
public interface MatchAddPlayerComponent {
    void inject(MatchAddAgainstActivity activity);
}
