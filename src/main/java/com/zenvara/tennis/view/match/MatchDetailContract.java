/*
 * Declares an empty view and presenter pair for the match detail screen, linked only through
 * BaseView and BasePresenter.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchDetailContract {
    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
