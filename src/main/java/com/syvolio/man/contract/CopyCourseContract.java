/*
 * Interfaces for copying a course identified by a study-process id string. Success carries no data
 * and failure carries a message; only the callback declares onComplete.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface CopyCourseContract {

    interface CopyCourseCallback {
        void copyCourseSuccess();

        void copyCourseFailed(String msg);

        void onComplete();
    }

    interface CopyCourseModel {
        void copyCourse(String studyProcessId, CopyCourseContract.CopyCourseCallback copycourseCallback);
    }

    interface CopyCoursePresenter {
        void copyCourse(String studyProcessId);
    }

    interface CopyCourseView extends BaseView {
        void copyCourseFailed(String msg);

        void copyCourseSuccess();
    }
}
