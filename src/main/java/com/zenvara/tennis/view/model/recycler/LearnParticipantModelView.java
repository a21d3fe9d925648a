/*
 * Participant cell showing a user's nickname and round avatar, plus an owner badge when the user's
 * state is 1.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelParticipantBinding;
import com.zenvara.tennis.http.entity.UserVo;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnParticipantModelView extends BaseRecyclerItemModelView<UserVo> {

    private ModelParticipantBinding binding;

    public LearnParticipantModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelParticipantBinding) inflate(R.layout.model_participant);
    }

    @Override
    protected void bindData() {

        UserVo user = model.getContent();

        binding.desc.setText(user.getNickname());

        // State 1 shows the badge with learn_course_owner. Any other state sets the badge to GONE,
        // so a view bound again for another user does not keep the badge and it takes no space.
        if(user.getState() == 1) {
            //是否是领队
            binding.ownner.setVisibility(View.VISIBLE);
            binding.ownner.setImageResource(R.drawable.learn_course_owner);
        }else{
            binding.ownner.setVisibility(View.GONE);
        }

        //图标
        GlideUtils.setImgCricle(getContext(),user.getPhoto(),binding.icon);

    }

    @Override
    protected void setupEvent() {

    }
}
