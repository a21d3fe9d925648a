/*
 * Pairs a presenter that queries a single announcement by id with a view that receives it. The
 * dialog implements the view side.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.entity.MatchAnnouncement;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface MatchAnnouncementDialogContract {
    interface Presenter extends BasePresenter{
        void queryAnnouncement(String id);
    }
    interface View extends BaseView<Presenter> {
        void queryAnnouncementSuccess(MatchAnnouncement announcement);
    }
}
