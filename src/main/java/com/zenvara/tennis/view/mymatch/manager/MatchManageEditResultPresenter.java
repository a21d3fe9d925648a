/*
 * Sends the entered result through ApiService.submitJoinMatchScore and reports the outcome to the
 * view. A waiting dialog is shown before the call and is dismissed on both the response path and
 * the error path.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class MatchManageEditResultPresenter implements MatchManageEditResultContract.Presenter {

    @Inject
    ApiService apiService;

    /**
     * The activity itself, supplied through MatchManageEditResultPresenterModule.
     */
    MatchManageEditResultContract.View mView;

    @Inject
    public MatchManageEditResultPresenter(MatchManageEditResultContract.View view) {
        mView = view;
    }

    @Override
    public void submitScore(String token, String matchVsId, String scorea, String scoreb, String scores) {
        mView.showWaitingDialog();
        RxUtil.subscriber(apiService.submitJoinMatchScore(token,matchVsId,scorea,scoreb,scores), new NetSubscriber<Result>(mView) {

            @Override
            public void onNext(Result venues) {
                mView.dismissWaitingDialog();
                // Status 1 counts as success. Any other status shows the server message and calls
                // submitScoreFild, so the activity re-enables saving.
                if(venues.getStatus()==1){
                    mView.submitScoreSuccess();
                }else {
                    mView.showErrorNotify(venues.getMsg());
                    mView.submitScoreFild();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only network-type errors get the generic notice; every error still dismisses the
                // dialog and calls submitScoreFild.
                if(StringUtils.isErrorNetWork(e.getMessage())){
                    mView.showErrorNotify();
                }
                mView.dismissWaitingDialog();
                mView.submitScoreFild();
            }
        });
    }

}
