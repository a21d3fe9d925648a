/*
 * Member-injects MatchManageEditResultActivity from MatchManageEditResultPresenterModule and
 * NetComponent's provisions. Injected fields stay unset until the activity calls inject with a
 * built component.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManageEditResultPresenterModule.class})
public interface MatchManageEditResultComponent {
    void inject(MatchManageEditResultActivity matchManageEditActivity);
}
