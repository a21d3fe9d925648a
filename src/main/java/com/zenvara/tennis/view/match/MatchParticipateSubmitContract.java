/*
 * Pairs view and presenter for the match-participation submit screen: the presenter runs
 * match-info, coupon and order-submit requests, and each outcome comes back through the matching
 * View callback.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.modules.MatchOrderSaveBean;
import com.zenvara.tennis.di.modules.MatchViewOrderBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;
import java.util.Map;

public interface MatchParticipateSubmitContract {
    interface View extends BaseView<Presenter> {
        void querySuccess(MatchViewOrderBean bean);
        void submitSuccess(MatchOrderSaveBean bean);
        /**
         * Called both when the server answers with a status other than "1" and when the submit
         * request errors.
         */
        void submitFaild();
        void queryCouponSuccess(List<UserCouponList.CouponVosBean> list);
    }

    interface Presenter extends BasePresenter {
        void queryMatchInfo(String accessToken,String id);
        void submitMatchOrder(Map<String,String> map);
        void queryCoupon(String accessToken,String amount,String matchId);
    }
}
