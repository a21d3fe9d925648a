/*
 * Row view for picking a coach from a recycler list. setupView inflates the binding, and bindData
 * fills it with the coach's nickname, avatar and check state. A tap on the row marks this item
 * checked, passes it to the adapter's notifyCheckOtherFalse and posts event 207 carrying the
 * CoachVos.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelAppointmentCoachBinding;
import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class CommonCoachChooserModelView extends BaseRecycleModelView<CoachVos> {

    private ModelAppointmentCoachBinding binding;

    public CommonCoachChooserModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // This uses binding, so setupView must have run before the subscription is made.
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                model.setCheck(true);
                adapter.notifyCheckOtherFalse(model);

                // The payload is the coach entity itself, not the wrapper model.
                postEvent(207,model.getContent());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelAppointmentCoachBinding) inflate(R.layout.model_appointment_coach);
    }

    @Override
    public void bindData() {
        binding.name.setText(model.getContent().getNickname());

        GlideUtils.setImgCricle(getContext(),model.getContent().getImg(),binding.icon);

        binding.check.setChecked(model.isCheck());
    }
}
