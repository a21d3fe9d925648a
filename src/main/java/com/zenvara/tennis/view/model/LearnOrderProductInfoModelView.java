/*
 * Shows the product summary when placing a learning order. The venue name comes from the
 * ProductvenuesvoBean content. Play type, card type and lesson count come from a Map in the
 * model's extra data and decide the product, course-type and count texts.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderProductInfoBinding;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;

import java.util.Map;

public class LearnOrderProductInfoModelView extends BaseModelView<VenuesProductInfoResultEntity.ProductvenuesvoBean> {

    private ModelLearnOrderProductInfoBinding binding;

    public LearnOrderProductInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = (ModelLearnOrderProductInfoBinding) inflate(R.layout.model_learn_order_product_info);
    }

    @Override
    protected void bindData() {
        VenuesProductInfoResultEntity.ProductvenuesvoBean entity = model.getContent();
        binding.venues.setText(entity.getVenuesName());

        // The extra data must be a Map whose playType and cardType values are Integers, or
        // unboxing fails. num is appended as it is, e.g. 8 gives "8节课".
        Map info = (Map) model.getExtraData();
        int playType = (int) info.get("playType");
        int cardType = (int) info.get("cardType");
        String courseCountTxt = info.get("num") + "节课";
        String courseTypeStr = "";
        String productStr = "";
        // Card type 1 clears the count and shows the course type. Card type 2 keeps the count and
        // clears the course type. playType 2 ignores cardType. Other combinations leave product
        // and course type empty.
        if (playType == 1 && cardType == 1) {
            productStr = entity.getProductTypeName() + entity.getName() + "/拼班券";
            courseCountTxt = "";
            courseTypeStr = entity.getTypeName();
        } else if (playType == 1 && cardType == 2) {
            productStr = entity.getProductTypeName() + entity.getName() + "/拼班卡";
            courseTypeStr = "";
        } else if (playType == 2) {
            productStr = entity.getProductTypeName() + entity.getName() + "/发起组班";
            courseTypeStr = entity.getTypeName();
        }

        // The image uses the entity's own playType and type, not the values read from the map.
        binding.product.setPlayType(entity.getPlayType())
                .setCardType(entity.getType())
                .load();

        binding.cardType.setText(productStr);
        binding.venuesType.setText(courseTypeStr);
        binding.num.setText(courseCountTxt);
    }
}
