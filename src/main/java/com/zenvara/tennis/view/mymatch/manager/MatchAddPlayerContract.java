/*
 * Defines the add-opponents screen's contract: the view asks the presenter to save using the
 * token, the schedule id and the two chosen player ids, and is told through saveSuccess when the
 * save went through.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchAddPlayerContract {

    interface Presenter extends BasePresenter {
        void save(String token, String matchScheduleId, String left, String right);

    }

    interface View extends BaseView<Presenter> {
        void saveSuccess();
    }
}
