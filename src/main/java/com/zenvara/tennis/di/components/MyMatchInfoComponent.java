/*
 * Injects MyMatchInfoActivity from MyMatchInfoPresenterModule and NetComponent's exposed bindings.
 * Its builder requires that NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyMatchInfoPresenterModule;
import com.zenvara.tennis.view.me.MyMatchInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyMatchInfoPresenterModule.class})
public interface MyMatchInfoComponent {
    void inject(MyMatchInfoActivity myMatchDetailActivity);
}
