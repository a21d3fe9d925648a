/*
 * Week-day cell that shows its String content with every "星期" removed, keeping the layout's own
 * colours.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseWeekBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnWeekModelView extends BaseRecyclerItemModelView<String> {

    private ModelLearnClassCourseWeekBinding binding;

    public LearnWeekModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseWeekBinding) inflate(R.layout.model_learn_class_course_week);
    }

    @Override
    protected void bindData() {
        // replace removes every occurrence, so "星期五" shows as "五"; null content throws here.
        binding.text.setText(model.getContent().replace("星期", ""));

    }

    @Override
    protected void setupEvent() {

    }
}
