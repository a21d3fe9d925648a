/*
 * Defines the announcement-detail dialog's contract: the presenter fetches one announcement by id
 * and returns it to the view through queryAnnouncementSuccess.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchManagerAnnouncementDialogContract {

    interface View extends BaseView<Presenter> {
        void queryAnnouncementSuccess(MatchAnnouncement result);
    }

    interface Presenter extends BasePresenter {
        void queryAnnouncement(String id);
    }
}
