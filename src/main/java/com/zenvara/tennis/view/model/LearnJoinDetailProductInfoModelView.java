/*
 * Fills the shared product-info layout for a joined class from a Splicingclassvo: the venue as the
 * title, the product name, and a per-class line built from the minutes. setupEvent registers no
 * listeners.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.CommonLearnProductInfoBinding;
import com.zenvara.tennis.http.entity.Splicingclassvo;
import com.zenvara.tennis.util.tool.FormatterUtil;

public class LearnJoinDetailProductInfoModelView extends BaseModelView<Splicingclassvo> {
    CommonLearnProductInfoBinding binding;

    public LearnJoinDetailProductInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.common_learn_product_info);
    }

    @Override
    protected void bindData() {
        Splicingclassvo data = model.getContent();
        // The play type passed to the image is the constant 1, not a value read from the data, so
        // every joined class gets the same image type.
        binding.img.setPlayType(1).load();
        binding.title.setText(data.getVenuesName());
        binding.desc.setText(data.getProductName());
        binding.desc2.setText(getString(R.string.price_per_class, FormatterUtil.minutesToHM(data.getMinutes())));
    }

}
