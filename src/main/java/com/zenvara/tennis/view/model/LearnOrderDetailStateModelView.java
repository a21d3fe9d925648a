/*
 * Shows the payment status of a learning order detail by mapping the numeric order state to one of
 * three string resources. Unmatched states change nothing.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnDetailStatusBinding;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;

/**
 * 学习订单详情
 * 支付状态
 */
public class LearnOrderDetailStateModelView extends BaseModelView<LearnOrderDetailInfo> {

    private ModelLearnDetailStatusBinding binding;

    public LearnOrderDetailStateModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnDetailStatusBinding) inflate(R.layout.model_learn_detail_status);
    }

    @Override
    protected void bindData() {
        // -1 is the no-match marker, so a state outside 1 to 6 leaves the status view's current
        // text in place.
        int stateText = -1;
        switch (model.getContent().getState()) {
            case 1:
                stateText = R.string.waiting_payment;
                break;
            // States 2, 4 and 5 share the paid text; 3 and 6 share the cancelled text.
            case 2:
            case 4:
            case 5:
                stateText = R.string.paid;
                break;
            case 3:
            case 6:
                stateText = R.string.cancelled;
                break;
        }
        if (stateText != -1) {
            binding.status.setText(stateText);
        }
    }

    @Override
    protected void setupEvent() {

    }
}
