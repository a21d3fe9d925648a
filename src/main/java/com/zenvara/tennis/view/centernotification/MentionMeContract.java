package com.zenvara.tennis.view.centernotification;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

/**
 * Neither the view nor the presenter declares methods beyond its base interface.
 */
public interface MentionMeContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
