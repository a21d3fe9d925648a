package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.match.MatchParticipateDetailContract;

/**
 * Activity acting as the View side of MatchParticipateDetailContract and plugging into
 * BaseBindingActivity's four hooks for view, component, data and event setup. Each override here
 * has an empty body.
 */
public class MatchParticipateDetailActivity extends BaseBindingActivity implements MatchParticipateDetailContract.View {
    @Override
    protected void setupView() {

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }
}
