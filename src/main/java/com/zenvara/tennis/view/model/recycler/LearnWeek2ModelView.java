/*
 * Week-day header cell that removes "星期" from its String content and shows the rest in gray on a
 * transparent background.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;
import android.graphics.Color;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseWeekBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnWeek2ModelView extends BaseRecyclerItemModelView<String> {

    private ModelLearnClassCourseWeekBinding binding;

    public LearnWeek2ModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseWeekBinding) inflate(R.layout.model_learn_class_course_week);

        // This styling is applied once at inflation, not in bindData; colour 0 is fully
        // transparent.
        binding.text.setBackgroundColor(0);
        binding.text.setTextColor(Color.GRAY);
    }

    @Override
    protected void bindData() {
        // For example, "星期三" becomes "三", and a string without the prefix is shown unchanged.
        binding.text.setText(model.getContent().replace("星期", ""));

    }

    @Override
    protected void setupEvent() {

    }
}
