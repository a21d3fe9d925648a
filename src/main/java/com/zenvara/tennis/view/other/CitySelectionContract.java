/*
 * Groups the View and Presenter interfaces for city selection. Both only extend BaseView and
 * BasePresenter and declare nothing of their own.
 */
package com.zenvara.tennis.view.other;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface CitySelectionContract {

    interface View extends BaseView<Presenter>{
    }

    interface Presenter extends BasePresenter{
    }

}
