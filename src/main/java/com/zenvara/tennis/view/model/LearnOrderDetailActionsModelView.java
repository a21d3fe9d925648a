/*
 * Shows the order action-button row for a LearnOrderDetailInfo, and makes both buttons visible
 * when the order state is 1. No click listeners are registered here.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderActionButtonsBinding;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;

public class LearnOrderDetailActionsModelView extends BaseModelView<LearnOrderDetailInfo> {
    private ModelLearnOrderActionButtonsBinding binding;

    public LearnOrderDetailActionsModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_order_action_buttons);
    }

    @Override
    protected void bindData() {
        // This code only ever sets VISIBLE, so in any other state both buttons keep their
        // visibility from the layout or from an earlier bind.
        if (model.getContent().getState() == 1) {
            binding.button2.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.VISIBLE);
        }
    }
}
