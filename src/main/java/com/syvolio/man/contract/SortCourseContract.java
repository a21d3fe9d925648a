/*
 * Declares a course sort request built from a map of string parameters. Success carries no data,
 * only the signal. Failure carries a message, and the presenter takes the map without a callback.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface SortCourseContract {

    interface SortCourseCallback {
        void sortCourseSuccess();

        void sortCourseFailed(String msg);

        void onComplete();
    }

    interface SortCourseModel {
        void sortCourse(Map<String, String> params, SortCourseContract.SortCourseCallback callback);
    }

    interface SortCoursePresenter {
        void sortCourse(Map<String, String> params);
    }

    interface SortCourseView extends BaseView {
        void sortCourseFailed(String msg);

        void sortCourseSuccess();
    }
}
