/*
 * Submits a match entry through matchVsSave and reports the outcome to the bound view. The method
 * opens a waiting dialog first, and the response, completion and error callbacks each close it
 * again. Integer status 1 counts as success; any other status shows the server message.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxUtil;
import com.zenvara.tennis.view.mymatch.manager.MatchAddPlayerContract;

public class MatchAddPressenter implements MatchAddPlayerContract.Presenter {

    MatchAddPlayerContract.View view;

    public MatchAddPressenter(MatchAddPlayerContract.View view) {
        this.view = view;
    }

    @Override
    public void save(String accessToken,String dual,String teamId,String userId) {
        view.showWaitingDialog();
        RxUtil.subscriber(NetWork.getApi().matchVsSave(accessToken,dual,teamId,userId), new NetSilenceSubscriber<Result>(view) {
            @Override
            public void onNext(Result result) {
                view.dismissWaitingDialog();
                // A null result produces no view callback beyond the dialog being closed.
                if( result != null){
                    if( result.getStatus() == 1){
                        view.saveSuccess();
                    }else{
                        view.showErrorNotify(result.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, only errors that StringUtils.isErrorNetWork accepts by
                // message add the generic notice.
                if( StringUtils.isErrorNetWork(e.getMessage())){
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }
        });
    }

}
