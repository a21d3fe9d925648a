/*
 * Displays one participant: city, round photo, play name, nickname and a sex icon. It also offers
 * a delete button that posts code 234 with the whole model, and a photo tap that posts PHOTO with
 * the user content. The delete button is hidden and disabled when the static LogUtils.STATE is
 * "MATH_1", or when the row's nickname equals the logged-in user's nickname from SharedPrefUtil.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelAgainstMemberInfoBinding;
import com.zenvara.tennis.http.entity.MatchUserVo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class MatchParticipateMemberInfoModelView extends BaseRecycleModelView<MatchUserVo> {

    /**
     * Public, static and not final, so any code can change the event code that the photo click
     * posts. It starts at 302.
     */
    static public int PHOTO = 302;

    ModelAgainstMemberInfoBinding binding;

    public MatchParticipateMemberInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.delete).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Sends the model wrapper, not its content, unlike the photo click below.
                postEvent(234, model);
            }
        });

        RxEvent.clicks(binding.img).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postEvent(PHOTO, model.getContent());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_against_member_info);
    }

    @Override
    protected void bindData() {
        MatchUserVo userVo = model.getContent();

        binding.city.setText(userVo.getCityName());

        //加载图片
        GlideUtils.setImgCricle(getContext(), userVo.getPhoto(), binding.img);

        binding.nkname.setText(userVo.getPlayName());
        binding.name.setText(userVo.getNickname());
        binding.sex.setImageResource(DisplayUtil.getSexIconBySex(userVo.getMale()));


        //不能删除自己
        String nickName = SharedPrefUtil.getUser(getContext()).getNickname();
        LogUtils.e(getClass().getName(), LogUtils.STATE + "-----" + nickName + "-----" + userVo.getNickname());



        // Matching is by nickname only, so two users with the same nickname are both treated as
        // "self". Example: saved user "Lin" hides the button on Lin's own row, and STATE "MATH_1"
        // hides it on every row.
        if (LogUtils.STATE.equals("MATH_1") ||userVo.getNickname().equals(nickName)) {
            binding.delete.setEnabled(false);
            binding.delete.setVisibility(View.GONE);
        } else {
            binding.delete.setEnabled(true);
            binding.delete.setVisibility(View.VISIBLE);
        }

    }
}
