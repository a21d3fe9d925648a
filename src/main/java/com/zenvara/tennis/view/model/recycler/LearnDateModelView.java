/*
 * Date cell that prints its String content, except that a model with status 1 shows "今" instead.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnAppointmentDateBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class LearnDateModelView extends BaseRecyclerItemModelView<String> {

    private ModelLearnAppointmentDateBinding binding;

    public LearnDateModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnAppointmentDateBinding) inflate(R.layout.model_learn_appointment_date);
    }

    @Override
    protected void bindData() {
        // Status 1 overrides the content entirely, so content "12" with status 1 still shows "今";
        // any other status shows the content as given.
        if (model.getStatus() == 1) {
            binding.text.setText("今");
        } else {
            binding.text.setText(model.getContent());
        }
    }

    @Override
    protected void setupEvent() {

    }
}
