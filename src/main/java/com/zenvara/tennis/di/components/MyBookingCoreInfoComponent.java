/*
 * Member-injects MyBookingCoreInfoActivity from MyBookingCoreInfoModule and NetComponent's
 * provisions. Construction requires the NetComponent dependency to be set.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingCoreInfoModule;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyBookingCoreInfoModule.class})
public interface MyBookingCoreInfoComponent {
    void inject(MyBookingCoreInfoActivity myBookingCoreInfoActivity);
}
