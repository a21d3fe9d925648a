/*
 * Fills the product block of a learning order detail from a LearnOrderDetailInfo: venue title, a
 * description chosen by play type, the product image and three price lines. For playType 2 the
 * description also depends on whether the user initiated the group. The image gets the same
 * playType, cardType and initiator flag.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderDetailProductInfoBinding;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.util.tool.FormatterUtil;

/**
 * 学习订单详情.
 * 商品信息
 */
public class LearnOrderDetailProductInfoModelView extends BaseModelView<LearnOrderDetailInfo> {

    private ModelLearnOrderDetailProductInfoBinding binding;

    public LearnOrderDetailProductInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderDetailProductInfoBinding) inflate(R.layout.model_learn_order_detail_product_info);
    }

    @Override
    protected void bindData() {
        LearnOrderDetailInfo entity = model.getContent();
        binding.product.title.setText(entity.getVenuesName());

        // playType 1 joins product and card type names with a slash, e.g. "X/Y". A playType other
        // than 1 or 2 leaves both description texts unchanged.
        if (entity.getPlayType() == 1) {//show 拼班 type name
            binding.product.desc.setText(entity.getProductName() + "/" + entity.getCardTypeName());
            if (entity.getCardType() != 1) {
                entity.getPlayType();
                entity.getCardType();
            }

            binding.product.desc2.setText(getString(R.string.n_pice, entity.getNum()));
        } else if (entity.getPlayType() == 2) {
            // isInitiated 1 picks the create wording and any other value the join wording; both
            // branches show the same count line.
            if (entity.getIsInitiated() == 1) {
                binding.product.desc.setText(getString(R.string.order_group_create, entity.getProductName()));
                binding.product.desc2.setText(getString(R.string.n_pice, entity.getNum()));
            } else {
                binding.product.desc.setText(getString(R.string.order_group_join, entity.getProductName()));
                binding.product.desc2.setText(getString(R.string.n_pice, entity.getNum()));
            }
        }

        binding.product.img.setType(entity.getPlayType(), entity.getCardType())
                .setOwner(entity.getIsInitiated() == 1)
                .load();

        binding.price.setText(getString(R.string.order_total_n_price, FormatterUtil.priceCurrency(entity.getPrice())));

        // The discount is derived as price minus amount, e.g. price 300 and amount 250 give 50. An
        // amount above the price gives a negative discount.
        binding.discount.setText(getString(R.string.order_total_n_discount, FormatterUtil.priceCurrency(entity.getPrice() - entity.getAmount())));

        binding.amount.setText(getString(R.string.order_total_n_amount, FormatterUtil.priceCurrency(entity.getAmount())));
    }

    @Override
    protected void setupEvent() {

    }
}
