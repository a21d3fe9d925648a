/*
 * Backs the venue selection screen for a match, with three independent queries: a venue list, the
 * match's top view and the match card info. Each goes through RxUtil with a NetSilenceSubscriber
 * bound to the view. A success status passes the data on, and any other status shows the server
 * message. onError first runs the base handler and then logs the message. None of the queries
 * shows a waiting dialog.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.coach.bean.MatchSelecterVuenesBean;
import com.zenvara.tennis.coach.interator.SeleteVenuesInterator;
import com.zenvara.tennis.http.NetSilenceSubscriber;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxUtil;

public class SelecterPressenter implements SeleteVenuesInterator.Presenter {

    SeleteVenuesInterator.View view;

    public SelecterPressenter(SeleteVenuesInterator.View view) {
        this.view = view;
    }

    @Override
    public void queryVenues(String lat, String lng, int id) {
        // The log labels lat as query.cityId, id as query.begin and lng as venuesIds. The API call
        // gets lat, lng, the fixed "1" and id in that order.
        LogUtils.printInterface(getClass().getName(), "venues!searchBySql?query.cityId=" + lat + "&query.begin=" + id + "&venuesIds=" + lng + "&query.systemModel=1");
        RxUtil.subscriber(NetWork.getApi().queryMatchVenuesList(lat, lng, "1", id), new NetSilenceSubscriber<VenuesResultList>(view) {
            @Override
            public void onNext(VenuesResultList venuesListBean) {
                if (venuesListBean.getStatus().equals("1")) {
                    view.queryVenuesSuccess(venuesListBean.getVenuesVos());
                } else {
                    view.showErrorNotify(venuesListBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs before logging, so its own handling is kept.
                super.onError(e);
                LogUtils.e(getClass().getName(),e.getMessage());
            }
        });
    }


    @Override
    public void queryTopView(String accessToken, String id) {
        LogUtils.printInterface(getClass().getName(), "match!selectVenues?accessToken=***&id=" + id);
        RxUtil.subscriber(NetWork.getApi().queryMatchSelectTopView(accessToken, id), new NetSilenceSubscriber<MatchSelecterVuenesBean>(view) {
            @Override
            public void onNext(MatchSelecterVuenesBean matchSelecterVuenesBean) {
                // The whole bean is passed on for a status of "1", not just one field.
                if (matchSelecterVuenesBean.getStatus().equals("1")) {
                    view.queryTopViewSuccess(matchSelecterVuenesBean);
                } else {
                    view.showErrorNotify(matchSelecterVuenesBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e(getClass().getName(),e.getMessage());

            }
        });
    }

    @Override
    public void queryMatchCardInfo(String id) {
        LogUtils.printInterface(getClass().getName(), "match!topView?id=" + id);
        RxUtil.subscriber(NetWork.getApi().queryMatchCardInfo(id), new NetSilenceSubscriber<MatchCarinInfoResult>(view) {
            @Override
            public void onNext(MatchCarinInfoResult matchCarinInfoResult) {
                // This response's status is an int compared with 1, while the two queries above
                // compare a String with "1".
                if (matchCarinInfoResult.getStatus() == 1) {
                    view.queryMatchCardInfoSuccess(matchCarinInfoResult);
                } else {
                    view.showErrorNotify(matchCarinInfoResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e(getClass().getName(),e.getMessage());
            }
        });


    }
}
