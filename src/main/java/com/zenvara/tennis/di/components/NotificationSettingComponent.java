/*
 * Member-injects NotificationSettingActivity from NotificationSettingPresenterModule and bindings
 * NetComponent exposes. Injected fields are unset until the activity calls inject on a built
 * component.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NotificationSettingActivity;
import com.zenvara.tennis.view.centernotification.NotificationSettingPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {NotificationSettingPresenterModule.class})
public interface NotificationSettingComponent {
    void inject(NotificationSettingActivity notificationSettingActivity);
}
