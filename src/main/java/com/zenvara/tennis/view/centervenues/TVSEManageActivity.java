/*
 * Screen that wires itself to its Dagger component and leaves its view, data and event hooks
 * empty.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.di.components.DaggerTVSEManageComponent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class TVSEManageActivity extends BaseBindingActivity implements TVSEManageContract.View {

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    /**
     * Hands this activity to the presenter module as the contract view, so anything the component
     * builds that needs the view is bound to this screen.
     */
    @Override
    protected void setupComponent() {
        DaggerTVSEManageComponent.builder()
                .netComponent(getNetComponent())
                .tVSEManagePresenterModule(new TVSEManagePresenterModule(this))
                .build().inject(this);
    }
}
