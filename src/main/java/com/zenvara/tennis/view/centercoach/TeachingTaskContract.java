/*
 * Empty presenter and view interfaces that only tie the task screen to the shared BasePresenter
 * and BaseView types.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TeachingTaskContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
