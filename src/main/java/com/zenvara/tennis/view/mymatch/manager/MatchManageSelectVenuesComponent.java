/*
 * Dagger component that combines NetComponent's bindings with
 * MatchManageSelectVenuesPresenterModule's view to inject MatchManageSelectVenuesActivity.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.Component;

@Component(dependencies = NetComponent.class,
        modules = {MatchManageSelectVenuesPresenterModule.class})
public interface MatchManageSelectVenuesComponent {

    void inject(MatchManageSelectVenuesActivity view);

}
