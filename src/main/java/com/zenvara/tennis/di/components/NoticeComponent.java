/*
 * Injects NoticeFragment with bindings from NoticePresenterModule and from NetComponent. The
 * generated builder requires that NetComponent before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NoticeFragment;
import com.zenvara.tennis.view.centernotification.NoticePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {NoticePresenterModule.class})
public interface NoticeComponent {
    void inject(NoticeFragment noticeFragment);
}
