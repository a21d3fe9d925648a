/*
 * Fetches one team's details through the injected ApiService and hands them to the view. getInfo
 * subscribes through RxUtil with a NetSilenceSubscriber bound to the view. A status of 1 passes
 * the matchteamviewvo to getInfoSuccess; any other status shows the server message through
 * showErrorNotify.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerRosterInfoPresenter implements MatchManagerRosterInfoContract.Presenter {

    MatchManagerRosterInfoContract.View mView;

    /**
     * Injected as a field after the constructor runs, so getInfo can only work once injection has
     * filled it.
     */
    @Inject
    ApiService apiService;


    @Inject
    public MatchManagerRosterInfoPresenter(MatchManagerRosterInfoContract.View view) {
        mView = view;
    }

    @Override
    public void getInfo(String id) {
        RxUtil.subscriber(apiService.getMatchTeamInfo(id), new NetSilenceSubscriber<MatchTeamViewResult>(mView) {
            @Override
            public void onNext(MatchTeamViewResult result) {
                // Only status 1 counts as success; every other value goes to showErrorNotify.
                if (result.getStatus() == 1) {
                    mView.getInfoSuccess(result.getMatchteamviewvo());
                } else {
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
