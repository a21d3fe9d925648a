/*
 * Member-injects MyMatchAgainstManageActivity using MyMatchAgainstManagePresenterModule plus
 * NetComponent's exposed provisions. Injected fields remain unset until inject runs on a built
 * component.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManageActivity;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenterModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,modules = {MyMatchAgainstManagePresenterModule.class})
public interface MyMatchAgainstManageComponent {
    void inject(MyMatchAgainstManageActivity myMatchAgainstManageActivity);
}
