/*
 * Renders one Courserecordvo into the shared product-info layout. setupView inflates the binding,
 * bindData fills it with the play-type image, the venue as the title, a composed description and
 * the start time, and setupEvent registers no listeners.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.CommonLearnProductInfoBinding;
import com.zenvara.tennis.http.entity.Courserecordvo;

public class LearnCourseDetailProductInfoModelView extends BaseModelView<Courserecordvo> {
    CommonLearnProductInfoBinding binding;

    public LearnCourseDetailProductInfoModelView(Context context) {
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
        Courserecordvo data = model.getContent();
        binding.img.setPlayType(data.getPlayType()).load();
        binding.title.setText(data.getVenuesName());
        // The description joins the product name and the play type name with "|", then adds the
        // SKU number and the court type name after single spaces, for example "A|B C D"; string
        // concatenation turns any null part into the text "null".
        binding.desc.setText(data.getProductName() + "|" + data.getPlayTypeName() + " " + data.getSkuSn() + " " + data.getCourtTypeName());
        binding.desc2.setText(data.getStartTime());
    }

}
