/*
 * Loads venue pages and the match top view through ApiService, using NetSilenceSubscriber
 * callbacks. Both calls treat the string status "1" as success and otherwise show the server
 * message on the view.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.coach.bean.MatchSelecterVuenesBean;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MatchVenueInfo;
import com.zenvara.tennis.http.entity.MatchVenuesResult;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class MatchManageSelectVenuesPresenter implements MatchManageSelectVenuesContract.Presenter {

    @Inject
    ApiService apiService;

    MatchManageSelectVenuesContract.View mView;

    @Inject
    public MatchManageSelectVenuesPresenter(MatchManageSelectVenuesContract.View view) {
        mView = view;
    }

    @Override
    public void queryVenues(String cityCode,int page) {
        RxUtil.subscriber(apiService.queryVenuesList(cityCode,page), new NetSilenceSubscriber<MatchVenuesResult>(mView) {

            @Override
            public void onNext(MatchVenuesResult matchVenuesResult) {

                if(matchVenuesResult.getStatus().equals("1")){
                    // The venues are copied into a new ArrayList. The page reported back is the
                    // requested page captured from the argument, while the total page count comes
                    // from the response.
                    mView.queryVenuesSuccess(new ArrayList<MatchVenueInfo>(matchVenuesResult.getVenuesVos()),page,matchVenuesResult.getTotalPage());
                }else {
                    mView.showErrorNotify(matchVenuesResult.getMsg());
                }
            }
        });


    }

    @Override
    public void queryTopView(String token, String matchId) {
        RxUtil.subscriber(apiService.queryMatchSelectTopView(token,matchId), new NetSilenceSubscriber<MatchSelecterVuenesBean>(mView) {

            @Override
            public void onNext(MatchSelecterVuenesBean info) {
                // On success the view is only signalled; nothing from info is passed on.
                if(info.getStatus().equals("1")){
                    mView.queryTopViewSuccess();
                }else {
                    mView.showErrorNotify(info.getMsg());
                }
            }
        });
    }
}
