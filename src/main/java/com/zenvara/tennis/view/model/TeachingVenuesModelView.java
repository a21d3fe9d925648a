/*
 * Shows one coaching venue with its image, name and a sign button, and forwards sign taps. The
 * button is enabled unless the venue's isSign is 1. A tap posts event 220 carrying the venue
 * entity itself rather than its wrapper.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBinding;
import com.zenvara.tennis.http.entity.CoachTeachingVenues;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

public class TeachingVenuesModelView extends BaseModelView<CoachTeachingVenues> {


    public TeachingVenuesModelView(Context context) {
        super(context);
    }

    private ModelTeachingVenuesBinding binding;

    @Override
    protected void setupEvent() {
        // This dereferences binding.sign, so setupView must have inflated the layout before
        // setupEvent runs.
        RxEvent.clicks(binding.sign).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postEvent(220, model.getContent());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelTeachingVenuesBinding) inflate(R.layout.model_teaching_venues);
    }

    @Override
    protected void bindData() {
        GlideUtils.setImg(getContext(), model.getContent().getImg(), binding.image);
        binding.name.setText(model.getContent().getName());
        binding.sign.setEnabled(model.getContent().getIsSign() != 1);
    }
}
