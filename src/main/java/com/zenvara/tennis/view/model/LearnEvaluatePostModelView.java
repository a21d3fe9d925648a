/*
 * A recycler row for one LearnEvaluatePost that shows its title, its count and a toggle coloured
 * red when the model is checked and gray otherwise. Each tap on the row flips the check flag on
 * the model and rebinds at once, so the colour follows the flag held by the model rather than any
 * state in the view.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.graphics.Color;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnEvaluatePostBinding;
import com.zenvara.tennis.http.entity.LearnEvaluatePost;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

public class LearnEvaluatePostModelView extends BaseRecycleModelView<LearnEvaluatePost> {
    private ModelLearnEvaluatePostBinding binding;

    public LearnEvaluatePostModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.getRoot()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                model.setCheck(!model.isCheck());
                // bindData is called directly, so the new colour shows without waiting for the
                // list to rebind the row.
                bindData();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_evaluate_post);
    }

    @Override
    protected void bindData() {
        LearnEvaluatePost data = model.getContent();
        binding.title.setText(data.getTitle());
        binding.count.setText(data.getCount() + "");
        if(model.isCheck()){
            binding.toggle.setBackgroundColor(Color.RED);
        }else{
            binding.toggle.setBackgroundColor(Color.GRAY);
        }
    }
}
