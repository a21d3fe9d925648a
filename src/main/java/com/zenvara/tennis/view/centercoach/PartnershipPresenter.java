/*
 * Submits the partnership application map to the server and reports back to the view, showing a
 * waiting dialog while the request runs.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.NetSubscriber;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class PartnershipPresenter implements PartnershipContract.Presenter {

    @Inject
    ApiService apiService;

    PartnershipContract.View mView;

    @Inject
    public PartnershipPresenter(PartnershipContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submitPartnership(Map<String, String> map) {
        // Shows the dialog first, logs the request path with the map, then subscribes. onCompleted
        // later hides the dialog.
        mView.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(), "apply!save" + StringUtils.splicinginterface(map));

        NetSubscriber<Result> subscriber = new NetSubscriber<Result>(mView) {
            @Override
            public void onNext(Result result) {
                // Only status 1 triggers the success callback; other statuses produce no callback
                // from this subscriber.
                if (result.getStatus() == 1) {
                    PartnershipPresenter.this.mView.submitPartnershipSuccess();
                }
            }

            // super runs first to keep the base subscriber's completion handling. This method runs
            // only on normal completion; the error path goes to NetSubscriber's onError instead.
            @Override
            public void onCompleted() {
                super.onCompleted();
                PartnershipPresenter.this.mView.dismissWaitingDialog();
            }
        };

        RxUtil.subscriber(apiService.submitPartnership(map), subscriber);


    }
}
