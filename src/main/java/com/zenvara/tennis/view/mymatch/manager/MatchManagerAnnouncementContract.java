/*
 * Pairs the announcement screen's View callbacks with its Presenter requests. The presenter loads
 * labels, lists a match's announcements, deletes one by id, or adds one with a title and content.
 * It answers each request through the matching success callback on the View.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.coach.bean.AnnounceLabel;
import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface MatchManagerAnnouncementContract {

    interface View extends BaseView<Presenter> {
        void queryLabelSuccess(ArrayList<AnnounceLabel.Label> labels);
        void queryAnnouncementsSuccess(List<MatchAnnouncement> announcements);
        void delSuccess();
        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        void queryLabel();
        void queryAnnouncements(String matchId);
        void delAnnouncement(String accessToken,String id);
        void addAnnouncements(String accessToken,String matchId, String title, String content);
    }
}
