/*
 * Pairs a presenter that queries the announcements for one id with a view that receives them as a
 * list. This contract declares no failure callback.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchAnnouncementContract {
    interface Presenter extends BasePresenter {
        void queryAnnouncements(String id);
    }
    interface View extends BaseView<Presenter> {
        void queryAnnouncementsSuccess(List<MatchAnnouncement> matchAnnouncements);
    }
}
