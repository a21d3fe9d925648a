/*
 * Shows the venue name, item description and time of one ordered item, read from a
 * Skuorderitemvos; it reacts to no events.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ItemCommonSubmitOrderProductInfoBinding;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.view.model.BaseModelView;

public class TVBBSubmitProductModelView extends BaseModelView<Skuorderitemvos> {

    private ItemCommonSubmitOrderProductInfoBinding binding;
    public TVBBSubmitProductModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.item_common_submit_order_product_info);
    }

    @Override
    protected void bindData() {
        // The content must be non-null, because every field is read straight from it.
        Skuorderitemvos data = model.getContent();
        binding.venues.setText(data.getVenuesName());
        // Serial and type are joined by one space; a null getter result appears as "null" in the
        // text.
        binding.desc.setText(data.getSkuSN()+" "+data.getSkuType());
        binding.time.setText(data.getSkuTime());
    }

    @Override
    protected void setupEvent() {

    }
}
