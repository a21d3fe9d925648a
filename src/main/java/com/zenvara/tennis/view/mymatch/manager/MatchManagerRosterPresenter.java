/*
 * Presenter for the match-manager roster screen: it asks ApiService to list or delete a match's
 * teams and reports the outcome to the view it was built with. Each request is logged, then
 * subscribed through RxUtil with a subscriber bound to mView. onNext treats status 1 as success
 * and sends any other status's message to showErrorNotify. apiService is assigned by field
 * injection after construction, so neither method can run before injection.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchRosterResult;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManagerRosterPresenter implements MatchManagerRosterContract.Presenter {

    MatchManagerRosterContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public MatchManagerRosterPresenter(MatchManagerRosterContract.View view){
        this.mView=view;
    }


    @Override
    public void queryRoster(String matchId) {
        // The logged path is only a label built by string concatenation. The real request comes
        // from apiService.queryMatchRoster.
        LogUtils.printInterface(this.getClass().getName(),"match-team!list?query.matchId"+"="+matchId);
        RxUtil.subscriber(apiService.queryMatchRoster(matchId),new NetSilenceSubscriber<MatchRosterResult>(mView){
            @Override
            public void onNext(MatchRosterResult matchRosterResult) {
                if(matchRosterResult.getStatus()==1){
                    mView.queryRosterSuccess(matchRosterResult.getMatchteamsearchvo());
                }else{
                    mView.showErrorNotify(matchRosterResult.getMsg());
                }
            }
        });

    }

    @Override
    public void delRoster(String id) {
        LogUtils.printInterface(this.getClass().getName(),"match-team!delete!delete?id"+"="+id);
        RxUtil.subscriber(apiService.deleteTeam(id),
                new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                // Only status 1 counts as a successful delete. delRosterSuccess carries no data,
                // so the view has to update its own list after it.
                if(result.getStatus() == 1)
                {
                    mView.delRosterSuccess();
                }else{
                    mView.showErrorNotify(result.getMsg());
                }
            }
        });
    }
}
