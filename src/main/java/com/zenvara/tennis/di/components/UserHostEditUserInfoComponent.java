/*
 * Injects UserHostEditUserInfoActivity using nothing but the bindings NetComponent exposes, since
 * no modules are listed.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.me.UserHostEditUserInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface UserHostEditUserInfoComponent {
    void inject(UserHostEditUserInfoActivity userHostEditUserInfoActivity);
}
