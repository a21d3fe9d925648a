/*
 * Pairs an add-venue view and presenter that declare no members beyond those inherited from
 * BaseView and BasePresenter.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TeachingVenuesAddContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
