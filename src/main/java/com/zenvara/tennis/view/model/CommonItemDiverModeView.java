/*
 * Divider item whose Integer content is the width of the row. bindData writes that width straight
 * into the view's layout params.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonDriverBinding;

public class CommonItemDiverModeView extends BaseModelView<Integer> {
    public CommonItemDiverModeView(Context context) {
        super(context);
    }

    ModelCommonDriverBinding binding;

    @Override
    protected void setupView() {
        binding = (ModelCommonDriverBinding) inflate(R.layout.model_common_driver);
    }

    @Override
    protected void bindData() {
        // LayoutParams width is in pixels, so the content is used as pixels. getLayoutParams()
        // must already be non-null when bindData runs.
        int width = model.getContent();
        getLayoutParams().width=width;
    }

    @Override
    protected void setupEvent() {

    }
}
