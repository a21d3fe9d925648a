/*
 * Fetches the rounds and matchups of one match and sends the response to the view. A query shows a
 * waiting dialog, logs the request, and subscribes through RxUtil. A NetSilenceSubscriber then
 * routes status 1 to queryMyAgainstSuccess and any other status to noData. The dialog is closed
 * when the stream completes or fails.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchAgainstResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

/**
 * Description:我发起的比赛对阵
 */

public class MyMatchAgainstManagePresenter implements MyMatchAgainstManageContract.Presenter {

    @Inject
    ApiService apiService;

    MyMatchAgainstManageContract.View mView;

    @Inject
    public MyMatchAgainstManagePresenter(MyMatchAgainstManageContract.View mView){
        this.mView =mView;
    }

    @Override
    public void queryMyMatchAgainst(String token,String matchId){
        // The dialog opened here is closed only in onCompleted or onError, so every request must
        // end in one of them to release it.
        mView.showWaitingDialog();

        // Only the match id goes into the log; the token shows as asterisks.
        LogUtils.printInterface(this.getClass().getName(),"match-schedule!mineList?accessToken=***&matchId="+matchId);

        // The request comes from NetWork.getApi(), and the injected apiService field is not used
        // for it.
        RxUtil.subscriber(
                NetWork.getApi().queryMyMatchAgainst(token,matchId),
                new NetSilenceSubscriber<MatchAgainstResult>(mView) {
                    @Override
                    public void onNext(MatchAgainstResult result) {

                        // Only status 1 counts as success. Any other value, such as 0, goes to
                        // noData, and the round list is not read.
                        if(result.getStatus()==1){

                            //刷新对阵数据
                            mView.queryMyAgainstSuccess(result.getMatchScheduleSearchVos());
                        }else {
                            mView.noData();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error both close the dialog, so the view is not left
                        // behind a spinner.
                        mView.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissWaitingDialog();
                    }
                }
        );
    }

}
