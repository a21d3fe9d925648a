/*
 * Supplies MyMatchOrderInfoActivity's injected members from MyMatchOrderInfoModule plus bindings
 * NetComponent exposes. NetComponent must be passed before build.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyMatchOrderInfoModule;
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyMatchOrderInfoModule.class})
public interface MyMatchOrderInfoComponent {
    void inject(MyMatchOrderInfoActivity myMatchOrderDetailActivity);
}
