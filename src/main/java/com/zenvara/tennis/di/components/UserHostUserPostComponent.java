/*
 * Dagger component that fills UserHostUserPostFragment's injected fields from
 * UserHostUserPostPresenterModule plus NetComponent's exposed bindings; its builder needs a
 * NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostUserPostPresenterModule;
import com.zenvara.tennis.view.me.fragment.UserHostUserPostFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {UserHostUserPostPresenterModule.class})
public interface UserHostUserPostComponent {
    void inject(UserHostUserPostFragment userHostUserPostFragment);
}
