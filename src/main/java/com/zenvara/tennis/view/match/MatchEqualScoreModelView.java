/*
 * Renders one match card: setupView inflates the card layout and scales it, and bindData fills the
 * image, title, state, category, signup text and date from the model's MatchCardInfo. The state
 * and category labels come from DisplayUtil.Transform. Each label view is hidden when its mapped
 * text is empty, so a card with an unmapped code shows no blank badge.
 */
package com.zenvara.tennis.view.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchEqualScoreBinding;
import com.zenvara.tennis.http.entity.MatchCardInfo;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.model.BaseModelView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MatchEqualScoreModelView extends BaseModelView<MatchCardInfo> {
    ModelMatchEqualScoreBinding binding;

    public MatchEqualScoreModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelMatchEqualScoreBinding) inflate(R.layout.model_match_equal_score);
        ESViewUtil.scaleContentView(binding.llParent);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void bindData() {
        MatchCardInfo cardInfo = model.getContent();
        ViewGroup.LayoutParams layoutParams = binding.img.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Keeps a 688:240 aspect on the screen width less 64. The multiplication comes before the
        // integer division. For example, a width of 1080 gives (1080-64)*240/688 = 243840/688,
        // which truncates to 354.
        layoutParams.height = (TennisApplication.width - 64) * 240 / 688;
        binding.img.setLayoutParams(layoutParams);
        // Rounds only the top corners, with a radius of 20 and no margin, so the image meets the
        // card body below with a square edge.
        GlideUtils.setImgCricle(getContext(), cardInfo.getImg()
                , binding.img
                , new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP));
        binding.title.setText(cardInfo.getTitle());
        // The pattern row is never shown on this card, whatever the data holds.
        binding.pattern.setVisibility(View.GONE);
        // An empty mapped string hides the view rather than showing empty text. The same rule
        // holds for category below.
        String state = DisplayUtil.Transform.getMatchState(cardInfo.getState());
        if (ESStrUtil.isEmpty(state)) {
            binding.state.setVisibility(View.GONE);
        } else {
            binding.state.setVisibility(View.VISIBLE);
            binding.state.setText(state);
        }
        String category = DisplayUtil.Transform.getMatchCategory(cardInfo.getProjectType());
        if (ESStrUtil.isEmpty(category)) {
            binding.category.setVisibility(View.GONE);
        } else {
            binding.category.setVisibility(View.VISIBLE);
            binding.category.setText(category);

        }
        binding.joinState.setText(cardInfo.getSignupEnd());
        binding.time.setText("拟办赛日期："+cardInfo.getDateTime());

    }
}
