/*
 * Fills the shared product-info layout for a group class from an Inviteclassvo. It shows the
 * play-type image, the venue as the title, the product name, and a course-count line built by
 * passing getNum to the n_course string. setupEvent registers nothing, so the block is display
 * only.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.CommonLearnProductInfoBinding;
import com.zenvara.tennis.http.entity.Inviteclassvo;

public class LearnGroupDetailProductInfoModelView extends BaseModelView<Inviteclassvo> {
    CommonLearnProductInfoBinding binding;

    public LearnGroupDetailProductInfoModelView(Context context) {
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
        Inviteclassvo data = model.getContent();
        binding.img.setPlayType(data.getPlayType()).load();
        binding.title.setText(data.getVenuesName());
        binding.desc.setText(data.getProductName());
        binding.desc2.setText(getString(R.string.n_course, data.getNum()));
    }

}
