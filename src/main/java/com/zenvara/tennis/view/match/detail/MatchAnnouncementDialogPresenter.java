/*
 * Queries one announcement by id through the injected apiService and hands it to the dialog. A
 * status of 1 delivers getMatchnoticevo to queryAnnouncementSuccess, and any other status passes
 * the server's msg to showErrorNotify.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAnnouncementResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchAnnouncementDialogPresenter implements MatchAnnouncementDialogContract.Presenter {
    @Inject
    ApiService apiService;

    MatchAnnouncementDialogContract.View mView;

    @Inject
    public MatchAnnouncementDialogPresenter(MatchAnnouncementDialogContract.View view) {
        mView = view;
    }

    @Override
    public void queryAnnouncement(String id) {
        // apiService is set by the members injector after construction, so the presenter must come
        // from its factory.
        RxUtil.subscriber(apiService.queryMatchAnnouncement(id), new NetSilenceSubscriber<MatchAnnouncementResult>(mView) {
            @Override
            public void onNext(MatchAnnouncementResult matchAnnoucementResult) {
                if(matchAnnoucementResult.getStatus() == 1){
                    mView.queryAnnouncementSuccess(matchAnnoucementResult.getMatchnoticevo());
                }else {
                    mView.showErrorNotify(matchAnnoucementResult.getMsg());
                }
            }
        });
    }
}
