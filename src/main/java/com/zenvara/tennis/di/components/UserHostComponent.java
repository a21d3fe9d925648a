/*
 * Injects UserHostActivity with NetComponent's exposed bindings only; no modules are listed.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.me.UserHostActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {})
public interface UserHostComponent {
    void inject(UserHostActivity userHostActivity);
}
