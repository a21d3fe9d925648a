/*
 * Screen that overrides all four BaseBindingActivity setup hooks with empty bodies, so it sets no
 * content and handles no events.
 */
package com.zenvara.tennis.view.common.choice;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class CitySelectionActivity extends BaseBindingActivity {
    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupComponent() {

    }
}
