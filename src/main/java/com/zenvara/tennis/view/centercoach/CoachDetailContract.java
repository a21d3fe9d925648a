/*
 * Pairs the presenter and view interfaces for the coach detail screen, with the view typed to its
 * presenter through BaseView.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface CoachDetailContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
