/*
 * Recycler item showing a String title; tapping the whole item shows a toast of its model.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardSkuTitleBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class TVBBitleModelView extends BaseRecycleModelView<String> {

    ModelTeachingVenuesBookingBoardSkuTitleBinding binding;

    public TVBBitleModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // The click is subscribed on the view itself, not on the text, so the whole item area
        // responds.
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The toast shows model.toString(), the model object's own text, not the String
                // content bound in bindData.
                ESToastUtil.showToast(getContext(),model.toString());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_teaching_venues_booking_board_sku_title);
    }

    @Override
    protected void bindData() {
        binding.text.setText(model.getContent());
    }
}
