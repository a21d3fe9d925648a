/*
 * Pairs the venue screen's view and presenter. queryVenues loads one page for a city code and
 * answers through queryVenuesSuccess with the page and total page count. queryTopView reports
 * through queryTopViewSuccess.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.entity.MatchVenueInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchManageSelectVenuesContract {

    interface View extends BaseView<Presenter> {

        void queryVenuesSuccess(List<MatchVenueInfo> venues,int currentPage,int totalPage);
        void queryTopViewSuccess();

    }

    interface Presenter extends BasePresenter {

        void queryVenues(String cityCode,int page);

        void queryTopView(String token,String matchId);
    }
}
