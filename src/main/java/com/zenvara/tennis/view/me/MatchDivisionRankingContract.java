/*
 * Pairs the ranking screen with its presenter: the presenter runs paged ranking queries at city,
 * province or country level, and the view receives the resulting user list.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

import rx.Subscription;

public interface MatchDivisionRankingContract {
    interface View extends SubmitView {
        void queryRankingSuccess(List<MatchValueUserVosBean> data);
    }

    interface Presenter {

        /**
         * Each query returns its Subscription so the caller can unsubscribe.
         */
        Subscription queryCityRanking(boolean loading, String cityCode, String city, String matchType, int page);

        Subscription queryProvinceRanking(boolean loading, String cityCode, String provinceCode, String matchType, int page);

        Subscription queryCountryRanking(boolean loading, String cityCode, String matchType, int page);
    }
}
