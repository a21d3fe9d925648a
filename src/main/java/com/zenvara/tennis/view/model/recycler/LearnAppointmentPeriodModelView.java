/*
 * Single-choice row showing a time period as "start~end". A tap checks this item, passes it to the
 * adapter's notifyCheckOtherFalse and posts event 206. bindData colours the text by the check
 * state.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnAppointmentDateBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

import io.reactivex.functions.Consumer;

public class LearnAppointmentPeriodModelView extends BaseRecyclerItemModelView<String[]> {

    private ModelLearnAppointmentDateBinding binding;

    public LearnAppointmentPeriodModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                model.setCheck(true);
                adapter.notifyCheckOtherFalse(model);

                // No payload goes with event 206, unlike the coach chooser's event.
                postEvent(206);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnAppointmentDateBinding) inflate(R.layout.model_learn_appointment_date);
    }

    @Override
    protected void bindData() {

        String[] content = model.getContent();

        // The array needs at least two entries; ["09:00","10:00"] shows as "09:00~10:00", and any
        // extra entries are ignored.
        binding.text.setText(content[0] + "~" + content[1]);

        // Checked rows use colorPrimary and all others use text_gray, so the colour follows the
        // model's check flag at bind time.
        int color = model.isCheck()?
                getResources().getColor(R.color.colorPrimary):
                getResources().getColor(R.color.text_gray);
        binding.text.setTextColor(color);
    }
}
