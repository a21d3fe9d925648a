/*
 * Declares an empty view and presenter pair for the teaching schedule screen. Each only inherits
 * BaseView or BasePresenter.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TeachingScheduleContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }


}
