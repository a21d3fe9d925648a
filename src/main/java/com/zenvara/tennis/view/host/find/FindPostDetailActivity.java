/*
 * Detail screen for a discovery post that fills BaseBindingActivity's four setup hooks with no
 * work of its own.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public class FindPostDetailActivity  extends BaseBindingActivity implements FindPostDetailContract.View {
    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void setupData() {

    }
}
