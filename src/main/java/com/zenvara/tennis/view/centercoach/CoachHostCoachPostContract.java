/*
 * Presenter and view interfaces for the coach posts tab. Neither declares methods beyond those it
 * inherits from BasePresenter and BaseView.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface CoachHostCoachPostContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
