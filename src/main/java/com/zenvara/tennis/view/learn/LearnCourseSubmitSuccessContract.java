/*
 * Pairs the submit-success screen's view, a plain SubmitView, with a presenter type that declares
 * no methods.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface LearnCourseSubmitSuccessContract {
    interface View extends SubmitView {
    }

    interface Presenter  {

    }

}
