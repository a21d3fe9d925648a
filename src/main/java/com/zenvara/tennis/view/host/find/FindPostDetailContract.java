package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface FindPostDetailContract {

    /**
     * Neither side adds anything beyond BaseView and BasePresenter.
     */
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
