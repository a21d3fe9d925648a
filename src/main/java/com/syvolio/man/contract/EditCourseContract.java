/*
 * Declares six course-editing operations: updating course info, adding, updating and deleting a
 * step, and adding and deleting a step video. Each model method takes a callback with a success
 * and a failure-message method per operation. The presenter declares the same operations with the
 * same arguments but no callback. The view extends BaseView and declares the same success and
 * failure methods, grouped in a different order.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface EditCourseContract {

    /**
     * One callback type serves all six operations, so an implementation tells which call finished
     * only by which method is invoked; onComplete carries no operation name.
     */
    interface EditCourseCallback {
        void updateCourseInfoSuccess();

        void updateCourseInfoFailed(String msg);

        void addCourseStepSuccess();

        void addCourseStepFailed(String msg);

        void updateCourseStepInfoSuccess();

        void updateCourseStepInfoFailed(String msg);

        void deleteCourseStepSuccess();

        void deleteCourseStepFailed(String msg);

        void addStepVideoSuccess();

        void addStepVideoFailed(String msg);

        void deleteStepVideoSuccess();

        void deleteStepVideoFailed(String msg);

        void onComplete();
    }

    interface EditCourseModel {
        void updateCourseInfo(Map<String, String> params, EditCourseContract.EditCourseCallback callback);

        void addCourseStep(Map<String, String> params, EditCourseContract.EditCourseCallback callback);

        void updateCourseStepInfo(Map<String, String> params, EditCourseContract.EditCourseCallback callback);

        /**
         * Deleting a step and deleting a video take a single ID string, while the other four
         * operations take a map of string request fields.
         */
        void deleteCourseStep(String stepID, EditCourseContract.EditCourseCallback callback);

        void addStepVideo(Map<String, String> params, EditCourseContract.EditCourseCallback callback);

        void deleteStepVideo(String id, EditCourseContract.EditCourseCallback callback);
    }

    interface EditCoursePresenter {
        void updateCourseInfo(Map<String, String> params);

        void addCourseStep(Map<String, String> params);

        void updateCourseStepInfo(Map<String, String> params);

        void deleteCourseStep(String stepID);

        void addStepVideo(Map<String, String> params);

        void deleteStepVideo(String id);
    }

    interface EditCourseView extends BaseView {
        void addCourseStepFailed(String msg);

        void addCourseStepSuccess();

        void addStepVideoFailed(String msg);

        void addStepVideoSuccess();

        void deleteCourseStepFailed(String msg);

        void deleteCourseStepSuccess();

        void deleteStepVideoFailed(String msg);

        void deleteStepVideoSuccess();

        void updateCourseInfoFailed(String msg);

        void updateCourseInfoSuccess();

        void updateCourseStepInfoFailed(String msg);

        void updateCourseStepInfoSuccess();
    }
}
