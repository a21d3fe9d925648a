/*
 * List row that renders one TVTodayCoach. setupView inflates the row layout. bindData then fills
 * the round avatar, the name and a sign-in state label from the coach held in the model.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelTvTodayCoachBinding;
import com.zenvara.tennis.http.entity.TVTodayCoach;
import com.zenvara.tennis.view.model.BaseModelView;

public class TVTodayCoachModelView extends BaseModelView<TVTodayCoach> {

    private ModelTvTodayCoachBinding binding;

    public TVTodayCoachModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        // bindData dereferences this binding, so the layout must be inflated before any data is
        // bound.
        binding = (ModelTvTodayCoachBinding) inflate(R.layout.model_tv_today_coach);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void bindData() {
        TVTodayCoach coach = model.getContent();
        GlideUtils.setImgCricle(getActivity(), coach.getImg(), binding.icon);
        binding.name.setText(coach.getName());
        // Only the value 1 counts as signed in; any other value, such as 0, takes the else branch
        // with the gray, unselected label.
        if (coach.getIsSign() == 1) {
            binding.state.setText("已签到");
            binding.state.setSelected(true);
            binding.state.setTextColor(getContext().getResources().getColor(R.color.blue));
        } else {
            binding.state.setText("未签到");
            binding.state.setSelected(false);
            binding.state.setTextColor(getContext().getResources().getColor(R.color.gray));
        }
    }
}
