/*
 * Section title row: bindData copies the model's String content into the title view.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.text.TextUtils;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonTitleBinding;

public class CommonTitleModelView extends BaseModelView<String> {

    private ModelCommonTitleBinding binding;

    public CommonTitleModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelCommonTitleBinding) inflate(R.layout.model_common_title);

    }

    @Override
    protected void bindData() {
        // Null or empty content leaves the title view as it is, so it keeps its previous text.
        if(!TextUtils.isEmpty(model.getContent())){
            binding.title.setText(model.getContent());
        }
    }

    @Override
    protected void setupEvent() {

    }
}
