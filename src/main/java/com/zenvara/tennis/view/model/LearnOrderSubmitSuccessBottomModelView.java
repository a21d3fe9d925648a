/*
 * Drives the bottom of the learning-order success screen. The Integer content is the play type,
 * which picks the status, hint and done-button texts. The extra data is the id passed when the
 * done button opens LearnDetailActivity. Both buttons go through
 * StartActivityUtil.toNextActivityAndFinish; back leads to MainActivity.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.os.Bundle;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelOrderSubmitSuccessBottomBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.learn.LearnDetailActivity;

import io.reactivex.functions.Consumer;

//学习下单成功界面底部
public class LearnOrderSubmitSuccessBottomModelView extends BaseModelView<Integer> {

    private ModelOrderSubmitSuccessBottomBinding binding;

    public LearnOrderSubmitSuccessBottomModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onDoneClicked();
            }
        });

        RxEvent.clicks(binding.back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StartActivityUtil.toNextActivityAndFinish(getContext(), MainActivity.class);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelOrderSubmitSuccessBottomBinding) inflate(R.layout.model_order_submit_success_bottom);
        // The back label is set once here because it does not depend on the play type.
        binding.back.setText("返回首页");
    }

    @Override
    protected void bindData() {
        int playType = model.getContent();
        // Only play types 1 and 2 set texts; any other value keeps the layout's defaults.
        if (playType == 1) {
            binding.state.setText("你已提交成功");
            binding.note.setText("提示：正在等待小伙伴与您拼班");
            binding.done.setText(R.string.preview_join_detail);
        } else if (playType == 2) {
            binding.state.setText("你已预约成功");
            binding.note.setText("提示：如遇恶劣天气，场馆会与班长提前确认");
            binding.done.setText(R.string.preview_course_detail);
        }
    }

    /**
     * Builds the extras for LearnDetailActivity from three values. The play type goes in as it is,
     * and the extra data becomes the id string. The view type swaps the play type, 1 giving 2 and
     * 2 giving 1, and any other play type sends no view type.
     */
    private void onDoneClicked() {
        int playType = model.getContent();
        Bundle bundle = new Bundle();
        bundle.putInt("playType", playType);
        bundle.putString("id", model.getExtraData() + "");
        if (playType == 1) {
            bundle.putInt("LearnDetailViewType", 2);
        } else if (playType == 2) {
            bundle.putInt("LearnDetailViewType", 1);
        }
        StartActivityUtil.toNextActivityAndFinish(getContext(), LearnDetailActivity.class, bundle);
    }
}
