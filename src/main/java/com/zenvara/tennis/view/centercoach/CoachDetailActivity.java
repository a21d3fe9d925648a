/*
 * Coach detail screen built on BaseBindingActivity that declares itself the view side of
 * CoachDetailContract, overriding the base class's component, data, view and event setup hooks.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class CoachDetailActivity extends BaseBindingActivity implements CoachDetailContract.View {

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupEvent() {

    }
}
