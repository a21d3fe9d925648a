/*
 * Shows one time label in a course timetable. The cell sizes itself from the optional "width" and
 * "height" attributes on its model and prints the String content, writing midnight as the end of
 * the day.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnClassCourseTimeBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class CourseTimeModelView extends BaseRecyclerItemModelView<String> {
    private ModelLearnClassCourseTimeBinding binding;

    public CourseTimeModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnClassCourseTimeBinding) inflate(R.layout.model_learn_class_course_time);
    }

    @Override
    protected void bindData() {

        int height;
        // When an attribute is present it must be an Integer pixel size, or the cast throws; when
        // it is absent, that side wraps its content.
        if (model.getAttr("height") != null) {
            height = ((Integer) model.getAttr("height"));
        } else {
            height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        int width;
        if (model.getAttr("width") != null) {
            width = ((Integer) model.getAttr("width"));
        } else {
            width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(width, height);
        setLayoutParams(l);
        // "00:00" is shown as "24:00", so a slot ending at midnight reads 24:00; other strings
        // pass through, and null content throws here.
        binding.text.setText(model.getContent().equals("00:00") ? "24:00" : model.getContent());
    }

    @Override
    protected void setupEvent() {

    }
}
