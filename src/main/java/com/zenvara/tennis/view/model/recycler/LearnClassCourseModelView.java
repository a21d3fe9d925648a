/*
 * Shows a course template image chosen by the template's num: 3 and 4 each have their own
 * drawable, and every other value falls back to course_template_none.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseBinding;
import com.zenvara.tennis.http.entity.CourseTemplateVos;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnClassCourseModelView extends BaseRecyclerItemModelView<CourseTemplateVos> {

    private ModelLearnClassCourseBinding binding;

    public LearnClassCourseModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseBinding) inflate(R.layout.model_learn_class_course);

    }

    @Override
    protected void bindData() {

        int num = model.getContent().getNum();

        // The default branch keeps this fallback, so num 5 or num 0 shows course_template_none.
        int resId = R.drawable.course_template_none;
        switch (num) {
            case 3:
                resId = R.drawable.course_template_3;
                break;
            case 4:
                resId = R.drawable.course_template_4;
                break;
            default:
                break;
        }

        // The image is set on every bind, including the fallback, so no earlier image is left in
        // place.
        binding.img.setImageResource(resId);
    }

    @Override
    protected void setupEvent() {

    }
}
