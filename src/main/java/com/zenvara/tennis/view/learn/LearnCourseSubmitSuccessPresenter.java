/*
 * Presenter for the submit-success screen that keeps the injected view and ApiService in fields
 * and declares no further methods.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

public class LearnCourseSubmitSuccessPresenter implements LearnCourseSubmitSuccessContract.Presenter{

    private LearnCourseSubmitSuccessContract.View view;

    private ApiService apiService;

    @Inject
    public LearnCourseSubmitSuccessPresenter(LearnCourseSubmitSuccessContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


}
