/*
 * Declares the history list's view and presenter: the presenter loads a page of tasks by type and
 * page number and confirms a task by id, and the view gets each page with a total, a finish signal
 * and a confirm-success signal.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.entity.TeachingTaskVos;
import com.zenvara.tennis.view.common.presenter.BasePresenter;
import com.zenvara.tennis.view.common.presenter.BaseView;

import java.util.List;

public interface TeachingTaskHistoryContract {
    interface View extends BaseView<TeachingTaskContract.Presenter> {
        void queryTeachingTasksSuccess(int type, List<TeachingTaskVos> teachingTaskVos, int total);

        void queryFinish();

        void doTeachingTaskConfirmSuccess();
    }

    interface Presenter extends BasePresenter {
        void queryTeachingTaskList(String token, int type, int begin);

        void doTeachingTaskConfirm(String token, String id);
    }

}
