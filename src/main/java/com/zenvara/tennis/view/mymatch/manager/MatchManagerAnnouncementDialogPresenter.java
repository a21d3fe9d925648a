/*
 * Fetches one match announcement for the detail dialog and hands it to the view, or shows the
 * server message when the status is not 1.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAnnouncementResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerAnnouncementDialogPresenter implements MatchManagerAnnouncementDialogContract.Presenter {

    MatchManagerAnnouncementDialogContract.View mView;

    @Inject
    ApiService apiService;


    @Inject
    public MatchManagerAnnouncementDialogPresenter(MatchManagerAnnouncementDialogContract.View mView) {
        this.mView = mView;
    }

    /**
     * 查询公告详情
     * @param id 公告ID
     */
    @Override
    public void queryAnnouncement(String id) {
        // Uses the injected apiService, so this must run only after the members injector has set
        // it. The dialog calls it from setupData.
        RxUtil.subscriber(apiService.queryMatchAnnouncement(id),new NetSilenceSubscriber<MatchAnnouncementResult>(mView) {
            @Override
            public void onNext(MatchAnnouncementResult result) {
                if(result.getStatus()==1){
                    mView.queryAnnouncementSuccess(result.getMatchnoticevo());
                }else{
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }


}
