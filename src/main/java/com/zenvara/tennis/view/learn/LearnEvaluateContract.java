/*
 * Pairs the evaluation screen's presenter, which loads an appraisal record and posts a form map,
 * with the view it reports back to; View also inherits SubmitView.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.LearnAppraisevo;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.Map;

public interface LearnEvaluateContract
{
    interface Presenter
    {
        void queryEvaluate(String accessToken, String id);
        void doSubmit(Map<String, String> map);
    }

    interface View extends SubmitView
    {
        void queryEvaluateSuccess(LearnAppraisevo learnAppraisevo);
        void doSubmitSuccess();
    }
}
