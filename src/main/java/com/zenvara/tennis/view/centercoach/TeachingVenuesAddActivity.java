/*
 * Activity bound to the TeachingVenuesAddContract view whose four setup hooks are all empty, so it
 * sets up no component, layout, data or events.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class TeachingVenuesAddActivity extends BaseBindingActivity implements TeachingVenuesAddContract.View {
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
