/*
 * Injects NotificationFragment using NotificationPresenterModule plus NetComponent's exposed
 * provisions. Construction requires the NetComponent dependency, and a missing binding fails at
 * compile time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NotificationFragment;
import com.zenvara.tennis.view.centernotification.NotificationPresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {NotificationPresenterModule.class})
public interface NotificationComponent {
    void inject(NotificationFragment notificationFragment);
}
