/*
 * Injects MyRankingActivity using MyRankingModule and NetComponent's bindings. The builder needs a
 * NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyRankingModule;
import com.zenvara.tennis.view.me.MyRankingActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyRankingModule.class})
public interface MyRankingComponent {
    void inject(MyRankingActivity myRankingActivity);
}
