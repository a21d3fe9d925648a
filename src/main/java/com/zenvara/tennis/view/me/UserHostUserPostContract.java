/*
 * Declares an empty presenter–view pair; neither interface adds anything to BasePresenter or
 * BaseView.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface UserHostUserPostContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
