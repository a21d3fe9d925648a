/*
 * Injects MatchManagerNoticeFragment from MatchManagerNoticePresenterModule together with
 * NetComponent's exposed bindings. Building it requires the NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticeFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchManagerNoticePresenterModule.class})
public interface MatchManagerNoticeComponent {
    void inject(MatchManagerNoticeFragment matchManagerNoticeFragment);
}
