/*
 * Declares the ranking screen's contract. Presenter has one query each for province, city and
 * whole country; each takes isAge, a token, the category and a page, and returns an rx
 * Subscription the caller can cancel. View receives the result list.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MatchValueUserVosBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

import rx.Subscription;

public interface ChildrenDivisionRankingContract {

    interface Presenter {

        Subscription queryProvinceRanking(boolean isAge, String token, String uType,int pagination);

        Subscription queryCityRanking(boolean isAge, String token, String uType,int pagination);

        Subscription queryWholeCountryRanking(boolean isAge, String token, String uType,int pagination);

    }

    interface View extends SubmitView {

        void queryRankingSuccess( List<MatchValueUserVosBean> list);
    }
}
