/*
 * Loads the coach's authentication record for the view. queryCoachAuthenticationInfo subscribes to
 * the ApiService call through RxUtil with a NetSilenceSubscriber bound to mView. onNext forwards
 * the identify payload when the status is 1 and otherwise shows the server message. The view
 * arrives through the constructor, while apiService is set by field injection after construction.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.CoachAuthenticationInfoResult;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * @描述: 教练看到的教练信息页面
 */

public class CoachAuthenticationInfoPresenter implements CoachAuthenticationInfoContract.Presenter {

    CoachAuthenticationInfoContract.View mView;

    @Inject
    ApiService apiService;

    @Inject
    public CoachAuthenticationInfoPresenter(CoachAuthenticationInfoContract.View view) {
        mView = view;
    }

    @Override
    public void queryCoachAuthenticationInfo(String token) {
        RxUtil.subscriber(apiService.queryCoachAuthenticationInfo(token), new NetSilenceSubscriber<CoachAuthenticationInfoResult>(mView) {
            @Override
            public void onNext(CoachAuthenticationInfoResult data) {
                // Status 1 counts as success. Any other value, for example 0, goes to
                // showErrorNotify with getMsg().
                if(data.getStatus()==1){
                    mView.queryCoachAuthenticationInfoSuccess(data.getIdentify());
                }else{
                    mView.showErrorNotify(data.getMsg());
                }
            }
        });
    }

    @Override
    public void submitAuthenticationInfo(Map<String, String> parmer) {

    }
}
