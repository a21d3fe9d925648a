/*
 * Pairs a presenter with a view typed to that presenter; neither adds methods beyond its base
 * interface.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TVSEManageContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<TVSEManageContract.Presenter> {


    }
}
