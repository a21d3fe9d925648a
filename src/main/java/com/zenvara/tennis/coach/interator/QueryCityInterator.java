/*
 * Declares a parameterless query whose result reaches the View as a MatchVsViewScoresBean, the
 * same type SeeSmallInterator delivers.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.MatchVsViewScoresBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface QueryCityInterator {

    public interface View extends SubmitView {


        public void queryCitySuccess(MatchVsViewScoresBean citiesBean);

    }

    public interface Presenter {

        public void queryCity();
    }
}
