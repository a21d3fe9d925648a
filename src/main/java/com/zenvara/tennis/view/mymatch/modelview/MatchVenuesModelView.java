/*
 * Shows a MatchVenueInfo as a row holding only its name. No events are wired, so setupEvent is
 * empty and taps are not handled here.
 */
package com.zenvara.tennis.view.mymatch.modelview;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMatchVenueBinding;
import com.zenvara.tennis.http.entity.MatchVenueInfo;
import com.zenvara.tennis.view.model.BaseModelView;

public class MatchVenuesModelView extends BaseModelView<MatchVenueInfo> {


    private ModelMatchVenueBinding binding;

    public MatchVenuesModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_venue);
    }

    @Override
    protected void bindData() {
        MatchVenueInfo matchVenuesVos = model.getContent();
        binding.name.setText(matchVenuesVos.getName());
    }

    @Override
    protected void setupEvent() {

    }
}
