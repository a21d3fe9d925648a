/*
 * Pairs the roster screens with their presenter: the view asks queryRoster for a match id's roster
 * or delRoster to remove by id, and the presenter answers through queryRosterSuccess or
 * delRosterSuccess.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.Matchteamsearchvo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchManagerRosterContract {

    interface View extends BaseView<Presenter> {
        void queryRosterSuccess(Matchteamsearchvo resut);

        void delRosterSuccess();
    }

    interface Presenter extends BasePresenter {
        void queryRoster(String id);
        void delRoster(String id);
    }
}
