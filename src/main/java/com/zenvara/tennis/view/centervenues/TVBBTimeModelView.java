/*
 * Recycler item that shows one time label String in a text view and has no events.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardTimeBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class TVBBTimeModelView extends BaseRecyclerItemModelView<String> {
    private ModelTeachingVenuesBookingBoardTimeBinding binding;

    public TVBBTimeModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_teaching_venues_booking_board_time);
    }

    @Override
    protected void bindData() {
        // The String content is set directly, with no formatting or parsing.
        binding.text.setText(model.getContent());
    }
}
