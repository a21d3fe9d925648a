/*
 * Sets the status text of a group-class detail from two values on the Inviteclassvo, its initiator
 * flag and its state. bindData maps that pair to a string resource and writes the text only when a
 * case matched.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnDetailStatusBinding;
import com.zenvara.tennis.http.entity.Inviteclassvo;

public class LearnGroupDetailStateModelView extends BaseModelView<Inviteclassvo> {
    private ModelLearnDetailStatusBinding binding;

    public LearnGroupDetailStateModelView(Context context) {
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
        Inviteclassvo data = model.getContent();
        int status = data.getState();
        // The value -1 means no match. For example, an initiator (flag 1) in state 1 or 3 matches
        // no case and keeps -1. A participant (flag 0) in state 1, 3 or 4 gets order_state_4_1. A
        // flag other than 0 or 1 also keeps -1.
        int resId = -1;

        // 发起 == 1
        if (data.getIsInitiated() == 1) {
            switch (status) {
                case 4: {//待开课
                    resId = R.string.order_state_4_1;
                    break;
                }
                case 5: {//待评价
                    resId = R.string.order_state_5_1;
                    break;
                }
                case 6: {//已完成
                    resId = R.string.order_state_6;
                    break;
                }
            }
        }
        // 参与 == 0
        else if (data.getIsInitiated() == 0) {
            switch (status) {
                case 1:
                case 3:
                case 4:
                {//待开课
                    resId = R.string.order_state_4_1;
                    break;
                }
                case 5: {//待评价
                    resId = R.string.order_state_5_1;
                    break;
                }
                case 6: {//已完成
                    resId = R.string.order_state_6;
                    break;
                }
            }
        }

        // When nothing matched, the status view keeps the text it had before, from the layout or
        // from an earlier bind.
        if (resId != -1)
            binding.status.setText(resId);

    }

}
