/*
 * Displays one row of the results table: team name, rank badge, win count, score and round photo.
 * A rank of 0 hides the rank entirely. Ranks below 5 get a background image and white text, and
 * other ranks appear in blue without the background. Every step runs inside one try block.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchResultBinding;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.model.BaseModelView;

/**
 * 赛果
 */
public class MatchResultModelView extends BaseModelView<MatchTeamResultVos> {

    private ModelMatchResultBinding binding;

    public MatchResultModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_result);
    }

    @Override
    protected void bindData() {
        try {

            MatchTeamResultVos teamResultVo = model.getContent();
            //设置名称
            binding.name.setText(teamResultVo.getPalyName());
            //设置排名
            if (teamResultVo.getNum() == 0) {
                binding.sn.setVisibility(View.INVISIBLE);
                binding.ivSnBg.setVisibility(View.INVISIBLE);
            } else {
                binding.sn.setText(teamResultVo.getNum() + "");
                // Example: rank 3 shows "3" in white over the badge image, while rank 7 shows "7"
                // in blue with the badge hidden.
                if (teamResultVo.getNum() < 5) {
                    binding.ivSnBg.setVisibility(View.VISIBLE);
                    binding.sn.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    binding.ivSnBg.setVisibility(View.INVISIBLE);
                    binding.sn.setTextColor(getContext().getResources().getColor(R.color.blue));
                }
            }

            //设置获胜次数
            binding.winCount.setText(String.valueOf(teamResultVo.getWin()));
            //设置积分数
            binding.score.setText(NumberUtil.subZeroAndDot(teamResultVo.getScores()));
            //设置战队图片
            GlideUtils.setImgCricle(getContext(), teamResultVo.getPhoto(), binding.img);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
