/*
 * Pairs three token-based queries with one success callback each on the View: match card info, a
 * venue list and a top view by matchId.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MatchSelecterVuenesBean;
import com.zenvara.tennis.http.entity.MatchCarinInfoResult;
import com.zenvara.tennis.http.entity.VenuesResultList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface SeleteVenuesInterator {

    public interface View extends SubmitView {


        void queryMatchCardInfoSuccess(MatchCarinInfoResult matchCarinInfoResult);

        /**
         * Receives the inner VenuesVosBean list rather than the whole VenuesResultList.
         */
        void queryVenuesSuccess(List<VenuesResultList.VenuesVosBean> venuesResultListBean);

        void queryTopViewSuccess(MatchSelecterVuenesBean matchSelecterVuenesBean);
    }

    public interface Presenter {

        void queryMatchCardInfo(String token);

        void queryVenues(String token, String lng, int lat);

        void queryTopView(String token, String matchId);
    }
}
