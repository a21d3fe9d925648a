/*
 * Fills NoticeListActivity's injected fields from NoticeListPresenterModule and NetComponent's
 * exposed bindings. Its builder must receive the NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NoticeListActivity;
import com.zenvara.tennis.view.centernotification.NoticeListPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {NoticeListPresenterModule.class})
public interface NoticeListComponent {
    void inject(NoticeListActivity noticeListActivity);
}
