/*
 * Activity shell for the participate detail screen. Every setup hook inherited from
 * BaseBindingActivity is empty, so it binds no layout and injects nothing.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class MatchParticipateDetailActivity extends BaseBindingActivity implements MatchParticipateDetailContract.View {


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
