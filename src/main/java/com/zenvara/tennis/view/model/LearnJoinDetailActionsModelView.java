/*
 * Shows the action-button row for a joined class with only button2 made visible, and gives it a
 * fixed label in setupView. A click on button2 calls postEvent with code 208 and an empty string.
 * bindData does not depend on the Splicingclassvo content.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnOrderActionButtonsBinding;
import com.zenvara.tennis.http.entity.Splicingclassvo;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

public class LearnJoinDetailActionsModelView extends BaseModelView<Splicingclassvo> {
    private ModelLearnOrderActionButtonsBinding binding;

    public LearnJoinDetailActionsModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.button2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {//取消拼班
                postEvent(208,"");
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_order_action_buttons);
        // Visibility and label are set once at inflation, not on each bind, so they are the same
        // for every Splicingclassvo.
        binding.button2.setVisibility(View.VISIBLE);

        binding.button2.setText("取消拼班");
    }

    @Override
    protected void bindData() {
    }
}
