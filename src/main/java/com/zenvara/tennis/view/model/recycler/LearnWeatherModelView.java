/*
 * Recycler item for a String entry; it inflates the model_learn_class_course_weather layout and
 * handles no events.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseWeatherBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnWeatherModelView extends BaseRecyclerItemModelView<String> {

    private ModelLearnClassCourseWeatherBinding binding;

    public LearnWeatherModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseWeatherBinding) inflate(R.layout.model_learn_class_course_weather);
    }

    @Override
    protected void bindData() {
        String weatherStr = model.getContent();
    }

    @Override
    protected void setupEvent() {

    }
}
