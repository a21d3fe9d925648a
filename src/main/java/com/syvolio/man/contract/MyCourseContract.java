/*
 * Declares loading CourseEntity items wrapped in BaseListData, given a path string, an int pag and
 * a name string. The model takes these plus the callback, and the presenter takes them alone. The
 * view receives the same list or a failure message.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.man.contract.base.BaseView;

public interface MyCourseContract {

    interface MyCourseCallback {
        void loadMyCourseSuccess(BaseListData<CourseEntity> courses);

        void loadMyCourseFailed(String msg);

        void onComplete();
    }

    interface MyCourseModel {
        void loadMyCourse(String path, int pag, String name, MyCourseContract.MyCourseCallback callback);
    }

    interface MyCoursePresenter {
        void loadMyCourse(String path, int pag, String name);
    }

    interface MyCourseView extends BaseView {
        void loadMyCourseFailed(String msg);

        void loadMyCourseSuccess(BaseListData<CourseEntity> courses);
    }
}
