/*
 * Loads a match's announcements through the injected ApiService and hands them to the view.
 * queryAnnouncements subscribes through RxUtil with a NetSilenceSubscriber bound to the view; a
 * status of 1 passes the list to queryAnnouncementsSuccess, and any other status shows the
 * server's msg through showErrorNotify.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAnnouncementsResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

/**
 * des:赛事公告
 */
public class MatchAnnouncementPresenter implements MatchAnnouncementContract.Presenter {

    MatchAnnouncementContract.View mView;
    /**
     * Set by field injection only after the constructor returns, so it is still null inside the
     * constructor and can be used only from queryAnnouncements onward.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MatchAnnouncementPresenter(MatchAnnouncementContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void queryAnnouncements(String matchId) {

        RxUtil.subscriber(apiService.queryMatchAnnouncements(matchId), new NetSilenceSubscriber<MatchAnnouncementsResult>(mView) {

            @Override
            public void onNext(MatchAnnouncementsResult result) {
                if (result.getStatus() == 1) {
                    mView.queryAnnouncementsSuccess(result.getMatchNoticeSearchVos());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });

    }
}
