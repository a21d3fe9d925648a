/*
 * Pairs a view and a presenter interface for the orders tab screen; neither adds methods to
 * BaseView or BasePresenter.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TVOrdersContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

}
