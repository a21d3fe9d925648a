/*
 * Holds the detail-status layout for a course record given as a Courserecordvo. setupView inflates
 * model_learn_detail_status into the binding field, which stays null until then, and setupEvent
 * registers no listeners.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnDetailStatusBinding;
import com.zenvara.tennis.http.entity.Courserecordvo;

public class LearnCourseDetailStateModelView extends BaseModelView<Courserecordvo> {

    private ModelLearnDetailStatusBinding binding;

    public LearnCourseDetailStateModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_detail_status);
    }

    @Override
    protected void bindData() {
        model.getContent().getState();
    }

}
