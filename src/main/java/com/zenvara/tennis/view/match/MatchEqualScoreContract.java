/*
 * Contract for the paged match list: the presenter loads one page of matches for a city code, and
 * the view receives that page with the next page number and the page total, then a finish signal.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface MatchEqualScoreContract {
    interface View extends BaseView<Presenter> {

        void queryMatchListSuccess(List<MatchCardInfo> result, int nextPage, int totalPage);

        void queryFinish();
        
    }

    interface Presenter extends BasePresenter {
        /**
         * The fragment asks for page 1 on the first load and on refresh.
         */
        void queryMatchList(String cityCode,int page);
    }
}
