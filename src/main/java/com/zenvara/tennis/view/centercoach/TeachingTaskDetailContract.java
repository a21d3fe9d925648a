/*
 * Pairs the detail screen's view and presenter: the presenter's queryTeachingTaskDetail takes a
 * token and a task id, and on success the view receives the fetched record through
 * queryTeachingTaskDetailSuccess.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingTaskDetailVo;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

public interface TeachingTaskDetailContract {
    interface View extends BaseView<Presenter> {
        void queryTeachingTaskDetailSuccess(TeachingTaskDetailVo vo);
    }

    interface Presenter extends BasePresenter {
        void queryTeachingTaskDetail(String token, String id);
    }
}
