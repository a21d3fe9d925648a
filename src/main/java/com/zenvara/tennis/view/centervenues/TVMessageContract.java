/*
 * Pairs a view and a presenter interface for the message screen, neither adding anything beyond
 * its base type.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TVMessageContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
