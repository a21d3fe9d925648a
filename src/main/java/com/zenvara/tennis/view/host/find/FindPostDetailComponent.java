/*
 * Injects the post detail activity, taking network dependencies from NetComponent and its view
 * from FindPostDetailPresenterModule.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FindPostDetailPresenterModule.class)
public interface FindPostDetailComponent {

    void inject(FindPostDetailActivity activity);
}
