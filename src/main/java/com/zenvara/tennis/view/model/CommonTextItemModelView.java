/*
 * Two-text row that shows the model's "title" and "value" attributes above a divider line. The
 * line is inset on the left by "leftPadding" dp, 16 by default.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonTextBinding;

public class CommonTextItemModelView extends BaseModelView<Object> {

    private ModelCommonTextBinding binding;
    public CommonTextItemModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = (ModelCommonTextBinding) inflate(R.layout.model_common_text);
    }

    @Override
    protected void bindData() {
        // Appending "" turns whatever object each attribute holds into a String for setText.
        String title = model.getAttr("title")+"";
        String value = model.getAttr("value")+"";

        int leftPadding = 16;
        if (model.getAttrs().containsKey("leftPadding")) {
            leftPadding = model.getAttr("leftPadding");
        }
        LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) binding.driver.line.getLayoutParams();
        int lp = ESViewUtil.dp2px(getContext(), leftPadding);
        // Only the left margin is set; the right margin is 0, unlike the stepper row, which insets
        // both sides.
        llp1.setMargins(lp, 0, 0, 0);

        binding.title.setText(title);
        binding.value.setText(value);

    }

    @Override
    protected void setupEvent() {

    }
}
