/*
 * Shows the product summary on the learning-order success screen from a LearnOrderSubmitInfo: an
 * image typed by play and card type, and the venue name as title. It also shows a description
 * joining product, card type and court type as "A|B C", and the start time.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.CommonLearnProductInfoBinding;
import com.zenvara.tennis.http.entity.LearnOrderSubmitInfo;

/**
 * 学习下单完成
 * 订单信息.
 */
public class LearnOrderSubmitSuccessProductModeView extends BaseModelView<LearnOrderSubmitInfo> {

    protected CommonLearnProductInfoBinding binding;

    public LearnOrderSubmitSuccessProductModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (CommonLearnProductInfoBinding) inflate(R.layout.common_learn_product_info);
    }

    @Override
    protected void bindData() {
        LearnOrderSubmitInfo entity = model.getContent();
        binding.img.setType(entity.getPlayType(), entity.getCardType())
                .load();

        //标题
        binding.title.setText(entity.getVenuesName());
        //描述
        binding.desc.setText(entity.getProductName() + "|" + entity.getCardTypeName() + " " + entity.getCourtTypeName());
        // The start time is shown as the entity's string, without formatting.
        binding.desc2.setText(entity.getStartTime());
    }

    @Override
    protected void setupEvent() {

    }
}
