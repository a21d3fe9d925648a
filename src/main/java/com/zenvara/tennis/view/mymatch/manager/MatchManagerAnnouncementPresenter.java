/*
 * Connects the announcement screen's View to ApiService for four requests: list, add, delete and
 * tag labels. Every request shows the waiting dialog, subscribes through RxUtil.subscriber, and on
 * status 1 passes the payload to the matching View success method; other statuses show the server
 * message. Each onCompleted dismisses the dialog. The two queries use NetSilenceSubscriber, while
 * add and delete use NetSubscriber. apiService is set by field injection after the constructor, so
 * none of these methods may run before injection.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.coach.bean.AnnounceLabel;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAnnouncementsResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerAnnouncementPresenter implements MatchManagerAnnouncementContract.Presenter {

    /**
     * Set once in the constructor; every result and every dialog call goes to it.
     */
    MatchManagerAnnouncementContract.View mView;

    /**
     * Null inside the constructor; MatchManagerAnnouncementPresenter_MembersInjector assigns it
     * afterwards.
     */
    @Inject
    ApiService apiService;

    @Inject
    public MatchManagerAnnouncementPresenter(MatchManagerAnnouncementContract.View view) {
        mView = view;
    }

    @Override
    public void queryAnnouncements(String matchId) {

        // The matching dismiss is in onCompleted, after the base class's own completion handling.
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.queryMatchAnnouncements(matchId), new NetSilenceSubscriber<MatchAnnouncementsResult>(mView) {
            @Override
            public void onNext(MatchAnnouncementsResult result) {
                // Only status 1 counts as success; any other status hands the server's getMsg text
                // to showErrorNotify.
                if (result.getStatus() == 1) {
                    mView.queryAnnouncementsSuccess(result.getMatchNoticeSearchVos());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });

    }

    @Override
    public void addAnnouncements(String token, String content, String title, String fileName) {
        mView.showWaitingDialog();
        // A successful add is reported through the View's addSuccess.
        RxUtil.subscriber(apiService.addAnnouncement(token, content, title, fileName), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.addSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void delAnnouncement(String token, String id) {
        mView.showWaitingDialog();
        // A successful delete calls delSuccess, which on the fragment reloads the list.
        RxUtil.subscriber(apiService.delAnnouncement(token, id), new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                if (result.getStatus() == 1) {
                    mView.delSuccess();
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void queryLabel() {
        mView.showWaitingDialog();
        // On success the tag list goes to queryLabelSuccess.
        RxUtil.subscriber(apiService.queryCommonLabel(), new NetSilenceSubscriber<AnnounceLabel>(mView) {
            @Override
            public void onNext(AnnounceLabel result) {
                if (result.getStatus() == 1) {
                    mView.queryLabelSuccess(result.getMatchNoticeTagSearchVos());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.dismissWaitingDialog();
            }
        });
    }
}
