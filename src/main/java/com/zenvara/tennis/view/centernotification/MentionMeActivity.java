package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

/**
 * 提到我的
 */

public class MentionMeActivity extends BaseBindingActivity implements MentionMeContract.View {

    /**
     * Left empty, so no component is built and nothing is injected into this activity.
     */
    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {

    }

}
