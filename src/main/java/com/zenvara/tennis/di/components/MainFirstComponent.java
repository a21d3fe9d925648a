/*
 * Fills FirstPageFragment's injected fields from MainFirstModule together with NetComponent's
 * exposed bindings. Building it needs the NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MainFirstModule;
import com.zenvara.tennis.view.host.FirstPageFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = MainFirstModule.class)
public interface MainFirstComponent {
    void inject(FirstPageFragment firstPageFragment);
}
