/*
 * Renders one student row in the detail list. setupView inflates the row layout and keeps its
 * binding. bindData then reads the row's student record to load a circular photo, the nickname and
 * a class-count text, so it relies on setupView having set binding. setupEvent attaches nothing.
 */
package com.zenvara.tennis.view.centercoach;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelTeachingTaskDetailUserBinding;
import com.zenvara.tennis.http.entity.TeachingTaskDetailUserVo;
import com.zenvara.tennis.view.model.BaseModelView;

public class TeachingTaskDetailUserModelView extends BaseModelView<TeachingTaskDetailUserVo> {
    private ModelTeachingTaskDetailUserBinding binding;
    public TeachingTaskDetailUserModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding=(ModelTeachingTaskDetailUserBinding)inflate(R.layout.model_teaching_task_detail_user);
    }

    @Override
    protected void bindData() {
        TeachingTaskDetailUserVo content=model.getContent();
        GlideUtils.setImgCricle(getContext(),content.getPhoto(),binding.icon);
        binding.name.setText(content.getNickname());
        binding.count.setText(getString(R.string.accumulate_n_class,content.getCourseTip()));
    }

    @Override
    protected void setupEvent() {

    }
}
