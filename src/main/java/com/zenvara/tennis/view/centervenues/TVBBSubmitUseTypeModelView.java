/*
 * Shows a group of checkable options and checks the one whose tag matches the Integer content; it
 * handles no clicks itself.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;
import android.widget.CheckedTextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvbbSubmitUseTypeBinding;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.model.BaseModelView;

public class TVBBSubmitUseTypeModelView extends BaseModelView<Integer> {

    private ModelTvbbSubmitUseTypeBinding binding;
    public TVBBSubmitUseTypeModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_tvbb_submit_use_type);
    }

    @Override
    protected void bindData() {
        Integer type = model.getContent();
        // Every child of wrap must be a CheckedTextView whose tag NumberUtil can convert, and the
        // content must be non-null. For content 2 each child tagged 2 ends checked and every other
        // child ends unchecked.
        for(int i =0; i<binding.wrap.getChildCount(); i++){
            CheckedTextView view = (CheckedTextView) binding.wrap.getChildAt(i);
            view.setChecked(NumberUtil.covertToInt(view.getTag()).intValue()==type.intValue());
        }
    }

    @Override
    protected void setupEvent() {

    }
}
