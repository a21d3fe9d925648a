/*
 * Inflates the shared detail-status layout for a joined class given as a Splicingclassvo.
 * setupView assigns the binding, and setupEvent registers no listeners.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnDetailStatusBinding;
import com.zenvara.tennis.http.entity.Splicingclassvo;

public class LearnJoinDetailStateModelView extends BaseModelView<Splicingclassvo> {
    private ModelLearnDetailStatusBinding binding;

    public LearnJoinDetailStateModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_detail_status);
    }

    @Override
    protected void bindData() {

        Splicingclassvo data = model.getContent();

    }

}
