/*
 * Binds one day cell of a teaching duty list in a recycler view: the day text, a background
 * circle, and a marker view driven by the duty state.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTeachingDutyBinding;
import com.zenvara.tennis.http.entity.TeachingDuty;

public class TeachingDutyModelView extends BaseRecycleModelView<TeachingDuty> {



    public TeachingDutyModelView(Context context) {
        super(context);
    }

    ModelTeachingDutyBinding binding;

    @Override
    protected void setupView() {
        binding = (ModelTeachingDutyBinding) inflate(R.layout.model_teaching_duty);
    }

    @Override
    protected void bindData() {
        TeachingDuty content = model.getContent();
        binding.text.setText(content.getDateTime());
        // Only the cell whose text equals this literal is selected. Its circle is gray when isSign
        // is 1 and blue otherwise, while every other day gets the white background regardless of
        // sign state.
        if (content.getDateTime().equals("今")) {
            binding.text.setSelected(true);
            binding.ivBg.setBackgroundResource(content.getIsSign() == 1 ? R.drawable.bg_crirle_gray : R.drawable.bg_crirle_blue);


        } else {
            binding.text.setSelected(false);
            binding.ivBg.setBackgroundResource(R.drawable.bg_sign_white);
        }
        // The marker shows for states 2 and 3, and for all other states it is GONE, taking no
        // layout space.
        binding.vShow.setVisibility(content.getState() == 2 || content.getState() == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupEvent() {

    }


}
