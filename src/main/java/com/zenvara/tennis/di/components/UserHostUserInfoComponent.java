/*
 * Dagger component that fills UserHostUserInfoFragment's injected fields from
 * UserHostUserInfoPresenterModule plus NetComponent's exposed bindings; its builder needs a
 * NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostUserInfoPresenterModule;
import com.zenvara.tennis.view.me.fragment.UserHostUserInfoFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {UserHostUserInfoPresenterModule.class})
public interface UserHostUserInfoComponent {
    void inject(UserHostUserInfoFragment userHostUserInfoFragment);
}
