/*
 * Shows the contact block of a learning order detail. The consignee name and phone number from
 * LearnOrderDetailInfo are copied into two text views once setupView has inflated the layout.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderDetailUserInfoBinding;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;

/**
 * 学习订单详情.
 * 用户信息.
 */
public class LearnOrderDetailUserInfoModelView extends BaseModelView<LearnOrderDetailInfo> {

    private ModelLearnOrderDetailUserInfoBinding binding;

    public LearnOrderDetailUserInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderDetailUserInfoBinding) inflate(R.layout.model_learn_order_detail_user_info);
    }

    @Override
    protected void bindData() {
        // Values go in unformatted, with no string resource around them, unlike the order-info
        // block.
        binding.name.setText(model.getContent().getConsignee());
        binding.phone.setText(model.getContent().getPhone());
    }

    @Override
    protected void setupEvent() {

    }
}
