/*
 * Activity for the teaching schedule contract whose four setup hook overrides are all empty. It
 * injects nothing and loads no data.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class TeachingScheduleActivity extends BaseBindingActivity implements TeachingScheduleContract.View {


    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {

    }



}
