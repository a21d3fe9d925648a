/*
 * Empty presenter and view contracts for the participate detail screen, tied only to BasePresenter
 * and BaseView.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchParticipateDetailContract {


    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }

}
