/*
 * Loads one match team by id and reports it to the view, sending the request through RxUtil with a
 * NetSilenceSubscriber. Unlike the submit presenter, it shows no waiting dialog.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchTeamViewResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchRosterInfoPresenter implements MatchRosterInfoContract.Presenter{

    @Inject
    ApiService apiService;
    MatchRosterInfoContract.View mView;

    @Inject
    public MatchRosterInfoPresenter(MatchRosterInfoContract.View view){
        mView=view;
    }

    @Override
    public void getInfo(String id) {
        LogUtils.printInterface(getClass().getName(),"match-team!view?id="+id);
        RxUtil.subscriber(apiService.getMatchTeamInfo(id),new NetSilenceSubscriber<MatchTeamViewResult>(mView){
            @Override
            public void onNext(MatchTeamViewResult matchTeamViewResult) {
                // Here status is compared as a number: 1 delivers the nested team bean, anything
                // else shows the server message.
                if(matchTeamViewResult.getStatus()==1){
                    mView.getInfoSuccess(matchTeamViewResult.getMatchteamviewvo());
                }else{
                    mView.showErrorNotify(matchTeamViewResult.getMsg());
                }
            }
        });
    }
}
