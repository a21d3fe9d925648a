/*
 * Coach card built from a CoachVos content: nickname, phone number with its dial control, a round
 * avatar loaded through GlideUtils, and a sex icon.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelCourseDetailCoachBinding;
import com.zenvara.tennis.http.entity.CoachVos;

public class LearnCoachBlankModelView extends BaseModelView<CoachVos> {


    private ModelCourseDetailCoachBinding binding;

    public LearnCoachBlankModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnCoachBlankModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelCourseDetailCoachBinding) inflate(R.layout.model_course_detail_coach);
    }

    @Override
    protected void bindData() {
        CoachVos coach = model.getContent();

        binding.name.setText(coach.getNickname());
        String phone = coach.getMobile();
        // Without a phone number, the number view is removed with GONE, but the dial control is
        // set INVISIBLE and keeps its space.
        if (!ESStrUtil.isEmpty(phone)) {
            binding.phone.setText(phone);
        } else {
            binding.phone.setVisibility(View.GONE);
            binding.dial.setVisibility(View.INVISIBLE);
        }
        GlideUtils.setImgCricle(getContext(), coach.getImg(), binding.icon);
        int male = coach.getMale();
        int icon = -1;
        // male 1 selects the man icon and 2 the woman icon. Any other value leaves icon at -1, and
        // the icon view is then hidden.
        switch (male) {
            case 1:
                icon = R.drawable.ic_sex_man;
                break;
            case 2:
                icon = R.drawable.ic_sex_woman;
                break;
        }
        if (icon == -1) {
            binding.male.setVisibility(View.GONE);
        } else {
            // Visibility is set again whenever an icon is found, because an earlier bind with an
            // unknown value may have hidden the view.
            binding.male.setVisibility(View.VISIBLE);
            binding.male.setImageResource(icon);
        }
    }

    @Override
    protected void setupEvent() {

    }

}
