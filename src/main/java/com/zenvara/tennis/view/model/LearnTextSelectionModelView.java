/*
 * Shows one selectable text option in a recycled list of learning search filters. A click marks
 * this model checked and hands it to the adapter's notifyCheckOtherFalse.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTextSelectionBinding;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

/**
 * 学习检索条件文本
 */

public class LearnTextSelectionModelView extends BaseRecycleModelView<String> {

    private ModelTextSelectionBinding binding;

    public LearnTextSelectionModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.ll).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The model is checked before the adapter call, so the adapter receives it already
                // set.
                model.setCheck(true);
                adapter.notifyCheckOtherFalse(model);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelTextSelectionBinding) inflate(R.layout.model_text_selection);
        binding.getRoot().setClickable(true);
        setClickable(true);
    }

    @Override
    protected void bindData() {

    }

}
