/*
 * Activity shell for city selection that acts as the contract's View. Every hook it overrides is
 * empty, and it holds no presenter.
 */
package com.zenvara.tennis.view.other;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class CitySelectionActivity extends BaseBindingActivity implements CitySelectionContract.View{

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }
}
