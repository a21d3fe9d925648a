/*
 * Pairs a presenter that queries by token and id with a view that receives the resulting
 * TVTodayVenues on success.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.entity.TVTodayVenues;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TVTodayContract {
    interface Presenter extends BasePresenter{
        void query(String token,String id);
    }
    interface View extends BaseView<Presenter>{
        void queryInfoSuccess(TVTodayVenues venues);
    }
}
