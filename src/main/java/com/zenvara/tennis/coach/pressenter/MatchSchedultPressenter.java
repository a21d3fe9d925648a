/*
 * Loads the schedule of pairings for one match and hands the list to the view, or signals failure.
 * The method opens the waiting dialog and overrides only onNext, so errors and completion fall to
 * BaseSubscriber.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.interator.MatchSchedultInterator;
import com.zenvara.tennis.http.BaseSubscriber;
import com.zenvara.tennis.http.entity.MatchAgainstResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class MatchSchedultPressenter implements MatchSchedultInterator.Pressenter {

    MatchSchedultInterator.View view;

    public MatchSchedultPressenter(MatchSchedultInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryMatchAgainst(String matchId) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"match-schedule!list?query.matchId="+ matchId);
        RxUtil.subscriber(NetWork.getApi().queryMatchAgainstNew(matchId), new BaseSubscriber<MatchAgainstResult>(view){

            @Override
            public void onNext(MatchAgainstResult matchAgainstResult) {
                // Success needs a non-null result, status 1 and a non-empty list. Status 1 with
                // zero entries is reported through queryAgainstFaild, just like an error status.
                if(matchAgainstResult != null && matchAgainstResult.getStatus() == 1 && matchAgainstResult.getMatchScheduleSearchVos() != null && matchAgainstResult.getMatchScheduleSearchVos().size() > 0){
                    view.queryAgainstSuccess(matchAgainstResult.getMatchScheduleSearchVos());
                }else{
                    view.queryAgainstFaild();
                }
            }
        });
    }
}
