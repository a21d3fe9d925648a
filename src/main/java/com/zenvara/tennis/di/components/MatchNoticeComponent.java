/*
 * Injects MatchNoticeFragment using MatchNoticePresenterModule and NetComponent's exposed
 * provisions. Its builder needs that NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.detail.MatchNoticeFragment;
import com.zenvara.tennis.view.match.detail.MatchNoticePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MatchNoticePresenterModule.class})
public interface MatchNoticeComponent {
    void inject(MatchNoticeFragment matchNoticeFragment);
}
