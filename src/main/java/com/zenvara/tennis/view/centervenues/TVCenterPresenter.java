/*
 * Loads the teaching venue center summary for a view. The query call shows a waiting dialog, logs
 * the request path with the token, and subscribes to the API observable through a silent network
 * subscriber. That subscriber's callbacks report back to the same view. The view arrives through
 * the injected constructor, while the API service is set afterwards by field injection, so a query
 * must run only after injection has finished.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.VenuesCenterResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import javax.inject.Inject;

public class TVCenterPresenter implements TVCenterContract.Presenter {

    @Inject
    ApiService apiService;
    TVCenterContract.View mView;

    @Inject
    public TVCenterPresenter(TVCenterContract.View view) {
        mView = view;
    }

    @Override
    public void queryTeachingVenuesCenterInfo(String accessToken) {
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),
                "venues-center!topView?accessToken=" + accessToken);
        RxUtil.subscriber(apiService.queryTeachingVenuesCenterInfo(accessToken),
                new NetSilenceSubscriber<VenuesCenterResult>(mView) {
                    @Override
                    public void onNext(VenuesCenterResult result) {
                        mView.dismissWaitingDialog();
                        // A status of 1 passes the top-level center data to the view; any other
                        // status shows the server's message instead.
                        if (result.getStatus() == 1) {
                            mView.queryTeachingVenuesCenterInfoSuccess(result.getVenuescentertopvo());
                        } else {
                            mView.showErrorNotify(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissWaitingDialog();
                    }
                }
        );
    }

}
