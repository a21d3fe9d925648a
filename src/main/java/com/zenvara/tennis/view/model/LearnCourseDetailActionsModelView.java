/*
 * Action row for a course record. bindData does not read the Courserecordvo content; it always
 * shows the single button labelled with the preview_court string.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderActionButtonsBinding;
import com.zenvara.tennis.http.entity.Courserecordvo;

public class LearnCourseDetailActionsModelView extends BaseModelView<Courserecordvo> {

    private ModelLearnOrderActionButtonsBinding binding;

    public LearnCourseDetailActionsModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderActionButtonsBinding) inflate(R.layout.model_learn_order_action_buttons);
    }

    @Override
    protected void bindData() {

        // Visibility is set on every bind instead of relying on the layout's default.
        binding.button.setVisibility(View.VISIBLE);
        binding.button.setText(R.string.preview_court);
    }

    @Override
    protected void setupEvent() {

    }
}
