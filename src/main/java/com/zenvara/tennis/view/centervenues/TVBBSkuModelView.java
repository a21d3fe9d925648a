/*
 * Renders one time slot cell in a recycler list: it shows the price and a selection state, and
 * greys the cell out when the slot cannot be booked. Tapping the cell shows a toast with the bound
 * item's text.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;
import android.text.Html;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTeachingVenuesBookingBoardSkuBinding;
import com.zenvara.tennis.http.entity.TeachingVenuesSku;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

/**
 * 时间段product
 */
public class TVBBSkuModelView extends BaseRecycleModelView<TeachingVenuesSku> {

    ModelTeachingVenuesBookingBoardSkuBinding binding;

    public TVBBSkuModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ESToastUtil.showToast(getContext(), model.toString());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelTeachingVenuesBookingBoardSkuBinding) inflate(R.layout.model_teaching_venues_booking_board_sku);
    }

    @Override
    protected void bindData() {
        TeachingVenuesSku content = model.getContent();
        // The price text is set before the state check, so it is filled even for slots whose text
        // is then hidden.
        binding.text.setText(Html.fromHtml("&yen") + content.getPrice());
        // Only state 3 counts as bookable; any other value hides the price and disables both the
        // state marker and the cell.
        if (content.getState() == 3) {//可预约
            setEnabled(true);
            binding.text.setVisibility(VISIBLE);
            //判断 item是否选中
            binding.state.setSelected(model.isCheck());
        } else {//不可预约
            binding.text.setVisibility(INVISIBLE);
            binding.state.setEnabled(false);
            setEnabled(false);
        }
    }
}
