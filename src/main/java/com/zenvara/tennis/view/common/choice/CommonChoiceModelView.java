/*
 * Row view for a choice item. It inflates model_common_choice and binds the model only when its
 * content is a String.
 */
package com.zenvara.tennis.view.common.choice;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonChoiceBinding;
import com.zenvara.tennis.view.model.BaseModelView;

public class CommonChoiceModelView extends BaseModelView<String> {
    ModelCommonChoiceBinding binding;

    public CommonChoiceModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelCommonChoiceBinding) inflate(R.layout.model_common_choice);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void bindData() {
        // Other content types skip setModel, leaving whatever the binding last held.
        if(model.getContent() instanceof String){
            binding.setModel(model);
        }
    }
}
