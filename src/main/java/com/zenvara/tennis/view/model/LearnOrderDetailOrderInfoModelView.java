/*
 * Shows the order-info block of a learning order detail: order number, creation time, payment
 * channel name, payment time and success time. Each value from the LearnOrderDetailInfo content is
 * formatted into its own string resource. setupView inflates the binding that bindData fills, so
 * setupView has to run first.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnDetailOrderInfoBinding;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;

/**
 * 学习订单详情订单信息
 */
public class LearnOrderDetailOrderInfoModelView extends BaseModelView<LearnOrderDetailInfo> {

    /**
     * Inflated layout; null until setupView runs, so bindData depends on it.
     */
    private ModelLearnDetailOrderInfoBinding binding;

    public LearnOrderDetailOrderInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnDetailOrderInfoBinding) inflate(R.layout.model_learn_detail_order_info);
    }

    @Override
    protected void bindData() {
        binding.sn.setText(getString(R.string.order_sn, model.getContent().getSn()));
        binding.createTime.setText(getString(R.string.create_time, model.getContent().getAddTime()));
        binding.patyMethod.setText(getString(R.string.pay_method, model.getContent().getChannelName()));
        binding.payTime.setText(getString(R.string.pay_time, model.getContent().getPaymentTime()));
        binding.successTime.setText(getString(R.string.success_time, model.getContent().getSuccessTime()));
    }

    @Override
    protected void setupEvent() {

    }
}
